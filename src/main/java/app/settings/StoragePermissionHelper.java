/*
 * Makes sure storage access is available before running callback. On API 30 and above, unless the
 * PermissionFragment device check matches, it uses all-files access. If that access is already
 * granted, the callback runs at once. Otherwise a prompt dialog is shown, and confirming it logs a
 * tag and starts the all-files request through the caller's launcher. On older APIs, or when the
 * device check matches, runtime storage permissions are requested through PermissionFragment. A
 * grant runs the callback, a permanent denial offers the system settings page, and a plain denial
 * does nothing.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.rallevex.gallery.R;

import java.util.Arrays;

import action.ItemAction;
import app.analytics.AppPageTracker;
import app.dialogs.MessageDialog;
import kotlin.jvm.internal.Intrinsics;
import permission.PermissionCallbacks;
import permission.PermissionFragment;
import kotlin.Unit;

public final class StoragePermissionHelper {
   public static final StoragePermissionHelper INSTANCE = new StoragePermissionHelper();

   private StoragePermissionHelper() {
   }

   /**
    * callback runs directly only when access is already held, or when runtime permissions are
    * granted. After an all-files request, the result arrives through requirePermissionLauncher,
    * which the caller registered and handles.
    */
   public final void requestStoragePermission(final AppCompatActivity activity, final String tagName, final androidx.activity.result.ActivityResultLauncher<android.content.Intent> requirePermissionLauncher, final String permissionTips, final kotlin.jvm.functions.Function0 callback) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(tagName, "tagName");
      Intrinsics.checkNotNullParameter(requirePermissionLauncher, "requirePermissionLauncher");
      Intrinsics.checkNotNullParameter(permissionTips, "permissionTips");
      Intrinsics.checkNotNullParameter(callback, "callback");
      // API 30 is the level where all-files access replaces the legacy storage permissions.
      if (Build.VERSION.SDK_INT >= 30 && !PermissionFragment.Companion.isSamsungA032()) {
         // True when the app already holds all-files access, so no prompt is shown.
         if (Environment.isExternalStorageManager()) {
            callback.invoke();
         } else {
            // The dialog tag is a fixed prefix followed by tagName. permissionTips fills the slot
            // that SettingsPermissionDialog uses for the title, and the message slot is left
            // empty.
            MessageDialog.Companion.newInstance("弹窗-授权提示-存储[sdcard]-" + tagName, R.layout.dialog_custom_alert_title_two, 0, 0, permissionTips, "", R.string.cancel, "", R.string.confirm, "", 0, "", android.view.Gravity.CENTER, app.locale.StyleRes.styleTitle, null, new kotlin.jvm.functions.Function1() {
               @Override
               public Object invoke(Object o) {
                  ItemAction it = (ItemAction)o;
                  Intrinsics.checkNotNullParameter(it, "it");
                  if (it == ItemAction.DONE1) {
                     // The tag is reported before the request starts, so it is logged even if the
                     // system screen is never completed.
                     AppPageTracker.INSTANCE.reportCreateTag(activity, "弹窗-系统权限申请-存储[sdcard]-" + tagName);
                     // callback is not invoked here.
                     PermissionFragment.Companion.requestAllFilesAccess(activity, requirePermissionLauncher);
                  }

                  return Unit.INSTANCE;
               }
            }).show(activity.getSupportFragmentManager(), "");
         }
      } else {
         PermissionFragment.Companion permissionCompanion = PermissionFragment.Companion;
         String label = "存储[sdcard]-" + tagName;
         String[] permissions = permissionCompanion.storagePermissions();
         // Arrays.copyOf hands a fresh array to the varargs parameter. The lambda registers three
         // outcome handlers on the request.
         permissionCompanion.requestFromActivity(activity, label, Arrays.copyOf(permissions, permissions.length), new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object o) {
               PermissionCallbacks request = (PermissionCallbacks)o;
               Intrinsics.checkNotNullParameter(request, "$this$request");
               request.onGranted(new kotlin.jvm.functions.Function1() {
                  @Override
                  public Object invoke(Object granted) {
                     // The grant result itself is ignored; only the callback runs.
                     callback.invoke();
                     return Unit.INSTANCE;
                  }
               });
               request.onPermanentlyDenied(new kotlin.jvm.functions.Function1() {
                  @Override
                  public Object invoke(Object o) {
                     String[] it = (String[])o;
                     Intrinsics.checkNotNullParameter(it, "it");
                     // Offers to open the app's system settings page
                     new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setBackground(activity.getResources().getDrawable(R.drawable.bg_corners_radius_12, activity.getTheme())).setTitle(R.string.sys_album_permission_to_setting_title).setMessage(permissionTips).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.confirm, (dialog, which) -> {
                        Intrinsics.checkNotNullParameter(activity, "$activity");
                        Intent intent = new Intent();
                        // Same settings intent as SettingsPermissionDialog: a new task, the
                        // details action and a "package:" URI for this app.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                     }).show();
                     return Unit.INSTANCE;
                  }
               });
               request.onDenied(new kotlin.jvm.functions.Function1() {
                  @Override
                  public Object invoke(Object o) {
                     String[] it = (String[])o;
                     Intrinsics.checkNotNullParameter(it, "it");
                     // A plain denial neither runs the callback nor shows a dialog, so the caller
                     // gets no signal.
                     return Unit.INSTANCE;
                  }
               });
               return Unit.INSTANCE;
            }
         });
      }

   }
}

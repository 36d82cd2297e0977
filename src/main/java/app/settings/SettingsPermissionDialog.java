/*
 * Shows a MessageDialog explaining that a permission must be granted in system settings. Choosing
 * DONE1 reports true to the optional callback and then opens this app's details page in system
 * settings. Any other action reports false. The $default variant supplies a null callback when the
 * caller leaves it out.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.rallevex.gallery.R;

import action.ItemAction;
import app.dialogs.MessageDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SettingsPermissionDialog {
   public static final SettingsPermissionDialog INSTANCE = new SettingsPermissionDialog();

   private SettingsPermissionDialog() {
   }

   /**
    * tagName is passed to MessageDialog.newInstance as its first argument and tip as its message.
    * onResult may be null; it receives a Boolean once the dialog reports an action.
    */
   public final void showSettingsPermissionDialog(final FragmentActivity activity, String tagName, String tip, final kotlin.jvm.functions.Function1 onResult) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(tagName, "tagName");
      Intrinsics.checkNotNullParameter(tip, "tip");
      String title = activity.getString(R.string.sys_album_permission_to_setting_title);
      // Throws if the title resource lookup returned null, before any dialog is built.
      Intrinsics.checkNotNull(title);
      MessageDialog.Companion.newInstance(tagName, R.layout.dialog_permission_tip, 0, 0, title, tip, R.string.sys_album_dialog_cancel, "", R.string.sys_album_dialog_confirm, "", 0, "", android.view.Gravity.CENTER, app.locale.StyleRes.styleTitle, null, new kotlin.jvm.functions.Function1() {
         @Override
         public Object invoke(Object o) {
            ItemAction it = (ItemAction)o;
            Intrinsics.checkNotNullParameter(it, "it");
            // DONE1 counts as acceptance; every other action falls to the false branch.
            if (it == ItemAction.DONE1) {
               if (onResult != null) {
                  // The callback runs before the settings screen is launched.
                  onResult.invoke(Boolean.TRUE);
               }

               // Opens the app's system settings page
               Intent intent = new Intent();
               Context context = activity;
               // Needed because the intent may be started from a non-activity context.
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
               intent.addCategory("android.intent.category.DEFAULT");
               // Builds a URI like "package:" plus this app's package name, which selects this
               // app's details page.
               intent.setData(Uri.fromParts("package", context.getPackageName(), null));
               context.startActivity(intent);
            } else if (onResult != null) {
               onResult.invoke(Boolean.FALSE);
            }

            return Unit.INSTANCE;
         }
      }).show(activity.getSupportFragmentManager(), null);
   }

   // Drops the result callback when bit 8 of the mask is set.
   public static void showSettingsPermissionDialog$default(SettingsPermissionDialog dialog, FragmentActivity activity, String tagName, String tip, kotlin.jvm.functions.Function1 onResult, int mask, Object marker) {
      // Bit 8 corresponds to the fourth parameter (index 3, onResult). The other mask bits and the
      // marker are ignored.
      if ((mask & 8) != 0) {
         onResult = null;
      }

      dialog.showSettingsPermissionDialog(activity, tagName, tip, onResult);
   }
}

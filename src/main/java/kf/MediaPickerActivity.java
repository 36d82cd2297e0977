/*
 * Abstract picker screen that lets the user choose photos and videos from the device's albums or
 * shoot new ones, then hands the result to the subclass through onMediasImported. It inflates its
 * layout into the content view on first binding access and gets a MediaViewModel through the
 * factory from ComponentBaseActivity. Action events from the view model drive moves between
 * mediaFragment and albumFragment, as well as back handling and capture, and selection changes
 * rewrite the confirm button's label. A capture first inserts a MediaStore entry, keeps its URI
 * and id, and launches the camera contract. On the result it either turns the entry into a
 * temporary media model through makeTemp or deletes it, and the pending capture state survives
 * recreation through onSaveInstanceState and onCreate.
 */
package kf;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import action.ItemAction;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;
import com.rallevex.media.MediaViewModel;

import app.market.ObserverAdapter;

import app.gallery.MediaInfo;
import app.gallery.MediaStoreUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import databinding.ActivitySysMediaBinding;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.rallevex.media.model.MediaModel;
import app.media2.MediaType;

import kotlin.collections.CollectionsKt;

import app.locale.Analytics;
import app.locale.ClickDebounce;

import app.dialogs.ActionListDialog;

public abstract class MediaPickerActivity extends ComponentBaseActivity {
   /**
    * First access calls DataBindingUtil.setContentView, so reading the binding inflates the
    * screen; onCreate is the first reader.
    */
   private final Lazy binding = LazyKt.lazy(new BindingLayoutProvider(this, R.layout.activity_sys_media));
   /**
    * Target of the running capture. It is set only after a MediaStore insert returns a URI, or
    * restored from saved state.
    */
   public Uri saveUri;
   /**
    * Null until a capture starts or saved state is restored; the result handlers treat null as a
    * failed capture.
    */
   private MediaType mediaType;
   private final ActivityResultLauncher takePhotoLauncher;
   private final ActivityResultLauncher recordVideoLauncher;
   /**
    * MediaStore id paired with saveUri; it is passed as the id of the temporary MediaModel.
    */
   private long savedMediaId;
   private final Lazy viewModel;
   /**
    * Read from the forceImportFile intent extra in onCreate. When true, the capture button is
    * disabled and back outside albumFragment does not finish the screen.
    */
   private boolean forceImportFile;
   /**
    * True until the first onStart completes; later starts recheck whether album media is still
    * loaded.
    */
   private boolean firstStart;

   public MediaPickerActivity() {
      DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
      // The view model is resolved on the first getViewModel call from this activity's store. It
      // uses the default factory and, since no override provider is given, the default creation
      // extras.
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MediaViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
      this.firstStart = true;
      // Launchers are registered during construction because androidx requires registration before
      // the activity reaches STARTED. Their results are routed to the static result handlers.
      ActivityResultLauncher photoLauncher = this.registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> onPhotoResult(this, (Boolean)result));
      Intrinsics.checkNotNullExpressionValue(photoLauncher, "registerForActivityResult(...)");
      this.takePhotoLauncher = photoLauncher;
      ActivityResultLauncher videoLauncher = this.registerForActivityResult(new ActivityResultContracts.CaptureVideo(), result -> onVideoResult(this, (Boolean)result));
      Intrinsics.checkNotNullExpressionValue(videoLauncher, "registerForActivityResult(...)");
      this.recordVideoLauncher = videoLauncher;
   }

   /**
    * Static forwarders that let the local handler and observer classes call this activity's
    * private members.
    */
   public static final void applyMediaType(MediaPickerActivity activity, MediaType type) {
      activity.captureMedia(type);
   }

   public static final ActivitySysMediaBinding getBinding(MediaPickerActivity activity) {
      return activity.getBindingInstance();
   }

   public static final void handleAlbumNavigation(MediaPickerActivity activity) {
      activity.navigateToAlbum();
   }

   public static final void navigateToMediaStatic(MediaPickerActivity activity, long albumId) {
      activity.navigateToMedia(albumId);
   }

   @Override
   public boolean shouldFinishOnStart() {
      return false;
   }

   /**
    * Creates the capture target and launches the camera. The file name is the current epoch millis
    * plus .jpg or .mp4, so a clock reading of 12345 gives 12345.jpg, and the insert helper gets
    * fixed Gallery and Camera arguments.
    */
   private final void captureMedia(MediaType type) {
      // Set before the insert, so it changes even when the insert yields no URI and nothing is
      // launched.
      this.mediaType = type;
      Uri uri;
      Pair result;
      if (type == MediaType.IMAGE) {
         MediaStoreUtil.Helper companion = MediaStoreUtil.Helper;
         ContentResolver contentResolver = this.getContentResolver();
         Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
         result = companion.insertImage(contentResolver, System.currentTimeMillis() + ".jpg", "Gallery", "Camera", false);
         uri = (Uri)result.getFirst();
         // A null URI means the insert gave nothing to write to. No capture starts, and saveUri
         // and savedMediaId keep their previous values.
         if (uri != null) {
            this.setSaveUri(uri);
            this.savedMediaId = ((Number)result.getSecond()).longValue();
            // Stamps the launch time before leaving for the camera; both result handlers reset it
            // to 0.
            this.getAppContext().setExternalLaunchTime(System.currentTimeMillis());
            this.takePhotoLauncher.launch(uri);
            Unit unit = Unit.INSTANCE;
            this.setAllowResume(false);
         }
      } else {
         MediaStoreUtil.Helper companion = MediaStoreUtil.Helper;
         ContentResolver contentResolver = this.getContentResolver();
         Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
         result = companion.insertVideo(contentResolver, System.currentTimeMillis() + ".mp4", "Gallery", "Camera", false);
         uri = (Uri)result.getFirst();
         if (uri != null) {
            this.setSaveUri(uri);
            this.savedMediaId = ((Number)result.getSecond()).longValue();
            this.getAppContext().setExternalLaunchTime(System.currentTimeMillis());
            this.recordVideoLauncher.launch(uri);
            Unit unit = Unit.INSTANCE;
            this.setAllowResume(false);
         }
      }

   }

   private final ActivitySysMediaBinding getBindingInstance() {
      return (ActivitySysMediaBinding)this.binding.getValue();
   }

   /**
    * Each call returns the same instance from the lazy value, and the activity's ViewModelStore
    * keeps that instance across configuration changes.
    */
   protected final MediaViewModel getViewModel() {
      return (MediaViewModel)this.viewModel.getValue();
   }

   /**
    * Acts only when the destination's getId() is mediaFragment. It then calls navigate() with the
    * media-to-album action and sets the selected count to 1. From any other destination it does
    * nothing.
    */
   private final void navigateToAlbum() {
      FragmentContainerView container = this.getBindingInstance().fragmentContainer;
      Intrinsics.checkNotNullExpressionValue(container, "fragmentContainer");
      // A null destination counts as not being on mediaFragment, so nothing happens in that case.
      NavDestination destination = Navigation.findNavController(container).getCurrentDestination();
      boolean onMedia = false;
      if (destination != null && destination.getId() == R.id.mediaFragment) {
         onMedia = true;
      }

      if (onMedia) {
         FragmentContainerView albumContainer = this.getBindingInstance().fragmentContainer;
         Intrinsics.checkNotNullExpressionValue(albumContainer, "fragmentContainer");
         Navigation.findNavController(albumContainer).navigate(R.id.action_mediaFragment_to_albumFragment);
         this.getViewModel().checkIsSelected(1);
      }

   }

   /**
    * Logs and finishes if album media has not loaded. Otherwise, when the destination's getId() is
    * albumFragment, it calls popBackStack() and resets the count to 0. In both of those last cases the album
    * is then selected.
    */
   private final void navigateToMedia(long albumId) {
      boolean onAlbum = false;
      // Album media must be loaded before an album can be shown; a null value ends the screen
      // instead.
      if (this.getViewModel().getLoadAlbumMedia().getValue() == null) {
         Analytics.INSTANCE.logError("Images is null, when nav2Media.");
         this.finish();
      } else {
         FragmentContainerView container = this.getBindingInstance().fragmentContainer;
         Intrinsics.checkNotNullExpressionValue(container, "fragmentContainer");
         NavDestination destination = Navigation.findNavController(container).getCurrentDestination();
         if (destination != null && destination.getId() == R.id.albumFragment) {
            onAlbum = true;
         }

         if (onAlbum) {
            FragmentContainerView mediaContainer = this.getBindingInstance().fragmentContainer;
            Intrinsics.checkNotNullExpressionValue(mediaContainer, "fragmentContainer");
            Navigation.findNavController(mediaContainer).popBackStack();
            this.getViewModel().checkIsSelected(0);
         }

         this.getViewModel().sortView(albumId);
      }

   }

   private final void observeViewModel() {
      // The capture button is enabled exactly when forceImportFile is false, and onCreate reads
      // that flag before calling this method.
      this.getBindingInstance().captureButton.setEnabled(this.forceImportFile ^ true);
      // Action codes: -1 back, 100 capture, 27 open albums, 28 open the media of an album
      final class ActionHandler extends Lambda implements Function1 {
         ActionHandler() {
            super(1);
         }

         /**
          * The pair's first value is the action code and the second a long payload, which is read
          * only for code 28 as the album id. Codes not listed are ignored.
          */
         public final void apply(Pair action) {
            Intrinsics.checkNotNullParameter(action, "it");
            int code = ((Number)action.getFirst()).intValue();
            if (code != -1) {
               if (code != 100) {
                  if (code != 27) {
                     if (code == 28) {
                        MediaPickerActivity.navigateToMediaStatic(MediaPickerActivity.this, ((Number)action.getSecond()).longValue());
                     }
                  } else {
                     MediaPickerActivity.handleAlbumNavigation(MediaPickerActivity.this);
                  }
               } else {
                  MediaPickerActivity.this.showCaptureDialog();
               }
            } else {
               MediaPickerActivity.this.onBackPressed();
            }
         }

         @Override
         public Object invoke(Object o) {
            this.apply((Pair)o);
            return Unit.INSTANCE;
         }
      }
      // LiveData delivers events only while this activity's lifecycle is at least started, and
      // drops the observer when the activity is destroyed.
      this.getViewModel().getActionEvent().observe(this, new ObserverAdapter(new ActionHandler()));
      LiveData selectedMedia = this.getViewModel().getMutableSelect();
      final class SelectedMediaObserver extends Lambda implements Function1 {
         SelectedMediaObserver() {
            super(1);
         }

         public final void apply(List selected) {
            // Single-select mode hides confirm with INVISIBLE, so the button keeps its layout
            // space.
            if (MediaPickerActivity.this.getViewModel().checkSingleSelect()) {
               MediaPickerActivity.getBinding(MediaPickerActivity.this).confirmButton.setVisibility(View.INVISIBLE);
            } else {
               String text;
               TextView confirmView;
               // The maximum count LiveData must already hold a value, because it is unboxed
               // without a null check. The label counts only new picks: list size minus
               // getShowSelectedNum. With 5 selected, 2 already shown and a maximum of 9, the text
               // is "(3/9)" followed by the import string; a maximum of 1000 or more drops the
               // limit and gives "(3)".
               if (((Number)MediaPickerActivity.this.getViewModel().getMMaxSelectCount().getValue()).intValue() < 1000) {
                  confirmView = MediaPickerActivity.getBinding(MediaPickerActivity.this).confirmButton;
                  StringBuilder builder = new StringBuilder();
                  builder.append("(");
                  builder.append(selected.size() - MediaPickerActivity.this.getViewModel().getShowSelectedNum());
                  builder.append("/");
                  builder.append(MediaPickerActivity.this.getViewModel().getMMaxSelectCount().getValue());
                  builder.append(")");
                  builder.append(MediaPickerActivity.this.getString(R.string.sys_album_new_import));
                  text = builder.toString();
               } else {
                  StringBuilder builder = new StringBuilder();
                  builder.append("(");
                  builder.append(selected.size() - MediaPickerActivity.this.getViewModel().getShowSelectedNum());
                  builder.append(")");
                  builder.append(MediaPickerActivity.this.getString(R.string.sys_album_new_import));
                  text = builder.toString();
                  confirmView = MediaPickerActivity.getBinding(MediaPickerActivity.this).confirmButton;
               }

               confirmView.setText((CharSequence)text);
            }

         }

         @Override
         public Object invoke(Object o) {
            this.apply((List)o);
            return Unit.INSTANCE;
         }
      }
      SelectedMediaObserver selectedObserver = new SelectedMediaObserver();
      // ObserverWrapper passes each new selection list to the observer.
      selectedMedia.observe(this, new ObserverWrapper(selectedObserver));
      LiveData maxSelectCount = this.getViewModel().getMMaxSelectCount();
      // Rebuilds the same label when the maximum changes. It ignores its argument and rereads both
      // LiveData values, so the selection list must already be non-null.
      final class MaxCountObserver extends Lambda implements Function1 {
         MaxCountObserver() {
            super(1);
         }

         public final void apply(Integer count) {
            String text;
            TextView confirmView;
            if (MediaPickerActivity.this.getViewModel().checkSingleSelect()) {
               MediaPickerActivity.getBinding(MediaPickerActivity.this).confirmButton.setVisibility(View.INVISIBLE);
            } else {
               if (((Number)MediaPickerActivity.this.getViewModel().getMMaxSelectCount().getValue()).intValue() < 1000) {
                  StringBuilder builder = new StringBuilder();
                  builder.append("(");
                  builder.append(((List)MediaPickerActivity.this.getViewModel().getMutableSelect().getValue()).size() - MediaPickerActivity.this.getViewModel().getShowSelectedNum());
                  builder.append("/");
                  builder.append(MediaPickerActivity.this.getViewModel().getMMaxSelectCount().getValue());
                  builder.append(")");
                  builder.append(MediaPickerActivity.this.getString(R.string.sys_album_new_import));
                  text = builder.toString();
                  confirmView = MediaPickerActivity.getBinding(MediaPickerActivity.this).confirmButton;
               } else {
                  StringBuilder builder = new StringBuilder();
                  builder.append("(");
                  builder.append(((List)MediaPickerActivity.this.getViewModel().getMutableSelect().getValue()).size() - MediaPickerActivity.this.getViewModel().getShowSelectedNum());
                  builder.append(")");
                  builder.append(MediaPickerActivity.this.getString(R.string.sys_album_new_import));
                  text = builder.toString();
                  confirmView = MediaPickerActivity.getBinding(MediaPickerActivity.this).confirmButton;
               }

               confirmView.setText((CharSequence)text);
            }

         }

         @Override
         public Object invoke(Object o) {
            this.apply((Integer)o);
            return Unit.INSTANCE;
         }
      }
      MaxCountObserver countObserver = new MaxCountObserver();
      // Both observers write the same label, so the button matches whichever value changed last.
      maxSelectCount.observe(this, new ObserverWrapper(countObserver));
   }

   /**
    * Photo result. On success the entry is collected. On failure, cancellation or a null
    * mediaType, the pending entry is deleted. success must be non-null.
    */
   private static final void onPhotoResult(MediaPickerActivity activity, Boolean success) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // Cleared on every result, whether the capture succeeded or not.
      activity.getAppContext().setExternalLaunchTime(0L);
      if (activity.mediaType != null) {
         Intrinsics.checkNotNull(success);
         if (success) {
            activity.getViewModel().checkSingleSelect();
            MediaViewModel model = activity.getViewModel();
            String uriString = activity.getSaveUri().toString();
            long mediaId = activity.savedMediaId;
            MediaType type = activity.mediaType;
            Intrinsics.checkNotNull(type);
            Intrinsics.checkNotNull(uriString);
            // The sixth MediaModel argument is 0 for a photo, where the video path passes the
            // measured duration. The true flag and PhotoImportCallback complete the import.
            model.makeTemp(new MediaModel(mediaId, uriString, -1L, type, System.currentTimeMillis(), 0L, 0L, 0, 0, false, false), true, new PhotoImportCallback(activity));
            return;
         }
      }

      try {
         // Removes the MediaStore entry made for this capture. Any exception, including one from
         // an unset saveUri, is swallowed.
         activity.getContentResolver().delete(activity.getSaveUri(), null, null);
      } catch (Exception ignored) {
      }

   }

   /**
    * Follows the same flow as onPhotoResult, but for a video. On success it reads the clip length
    * with MediaInfo.getDurationMs and completes through VideoImportCallback; otherwise it deletes
    * the entry. success must be non-null when mediaType is set.
    */
   private static final void onVideoResult(MediaPickerActivity activity, Boolean success) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.getAppContext().setExternalLaunchTime(0L);
      if (activity.mediaType != null) {
         Intrinsics.checkNotNull(success);
         if (success) {
            long duration = MediaInfo.INSTANCE.getDurationMs(activity, activity.getSaveUri());
            MediaViewModel model = activity.getViewModel();
            String uriString = activity.getSaveUri().toString();
            long mediaId = activity.savedMediaId;
            MediaType type = activity.mediaType;
            Intrinsics.checkNotNull(type);
            Intrinsics.checkNotNull(uriString);
            model.makeTemp(new MediaModel(mediaId, uriString, -1L, type, System.currentTimeMillis(), duration, 0L, 0, 0, false, false), true, new VideoImportCallback(activity));
            return;
         }
      }

      try {
         activity.getContentResolver().delete(activity.getSaveUri(), null, null);
      } catch (Exception ignored) {
      }

   }

   /**
    * A view model limited to IMAGE or VIDEO captures that type at once; any other type opens a
    * two-item dialog.
    */
   public final void showCaptureDialog() {
      if (this.getViewModel().getMMediaType() == MediaType.IMAGE) {
         this.captureMedia(MediaType.IMAGE);
      } else if (this.getViewModel().getMMediaType() == MediaType.VIDEO) {
         this.captureMedia(MediaType.VIDEO);
      } else {
         ActionListDialog.Companion companion = ActionListDialog.Companion;
         String photoTitle = this.getString(R.string.sys_album_take_photo);
         Intrinsics.checkNotNullExpressionValue(photoTitle, "getString(...)");
         String videoTitle = this.getString(R.string.sys_album_video);
         Intrinsics.checkNotNullExpressionValue(videoTitle, "getString(...)");
         // Titles and actions match by index: the photo title maps to IMAGE and the video title to
         // VIDEO.
         String[] titles = new String[]{photoTitle, videoTitle};
         ItemAction[] actions = (ItemAction[])CollectionsKt.arrayListOf(new ItemAction[]{ItemAction.IMAGE, ItemAction.VIDEO}).toArray(new ItemAction[0]);
         final class CaptureTypeHandler extends Lambda implements Function1 {
            CaptureTypeHandler() {
               super(1);
            }

            /**
             * Any item other than IMAGE starts a video capture.
             */
            public final void apply(ItemAction item) {
               Intrinsics.checkNotNullParameter(item, "it");
               if (item == ItemAction.IMAGE) {
                  MediaPickerActivity.applyMediaType(MediaPickerActivity.this, MediaType.IMAGE);
               } else {
                  MediaPickerActivity.applyMediaType(MediaPickerActivity.this, MediaType.VIDEO);
               }

            }

            @Override
            public Object invoke(Object o) {
               this.apply((ItemAction)o);
               return Unit.INSTANCE;
            }
         }
         // Passes a fixed label string as the first argument, with an empty Integer array and an
         // empty fragment tag.
         ActionListDialog dialog = ActionListDialog.Companion.newInstance("弹窗-相册导入选择拍照录像", R.layout.dialog_bottom_three, titles, actions, new Integer[0], new CaptureTypeHandler());
         dialog.show(this.getSupportFragmentManager(), "");
      }

   }

   /**
    * Throws UninitializedPropertyAccessException when no capture has set the URI; the null return
    * after it is never reached.
    */
   public final Uri getSaveUri() {
      Uri uri = this.saveUri;
      if (uri != null) {
         return uri;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("saveUri");
         return null;
      }
   }

   /**
    * Rejects null, so saveUri can only move from unset to a URI.
    */
   public final void setSaveUri(Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "<set-?>");
      this.saveUri = uri;
   }

   public final boolean isSelectionEnabled() {
      return false;
   }

   /**
    * From albumFragment, back calls popBackStack() and resets the count to 0.
    */
   @Override
   public void onBackPressed() {
      boolean notOnAlbum = false;
      FragmentContainerView container = this.getBindingInstance().fragmentContainer;
      Intrinsics.checkNotNullExpressionValue(container, "fragmentContainer");
      NavDestination destination = Navigation.findNavController(container).getCurrentDestination();
      boolean onAlbum = notOnAlbum;
      if (destination != null) {
         onAlbum = notOnAlbum;
         if (destination.getId() == R.id.albumFragment) {
            onAlbum = true;
         }
      }

      if (onAlbum) {
         FragmentContainerView mediaContainer = this.getBindingInstance().fragmentContainer;
         Intrinsics.checkNotNullExpressionValue(mediaContainer, "fragmentContainer");
         Navigation.findNavController(mediaContainer).popBackStack();
         this.getViewModel().checkIsSelected(0);
      } else if (!this.forceImportFile) {
         this.finish();
      }

   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Saves only while a capture has started and has a URI, with the type stored as a boolean.
      if (this.mediaType != null && this.saveUri != null) {
         outState.putParcelable("saveUri", this.saveUri);
         outState.putBoolean("captureImage", this.mediaType == MediaType.IMAGE);
         outState.putLong("savedMediaId", this.savedMediaId);
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Restores the capture first, because a camera result that arrives after recreation needs
      // saveUri, mediaType and savedMediaId. A false captureImage flag maps to VIDEO.
      if (savedInstanceState != null && savedInstanceState.containsKey("saveUri")) {
         this.saveUri = (Uri)savedInstanceState.getParcelable("saveUri");
         this.mediaType = savedInstanceState.getBoolean("captureImage") ? MediaType.IMAGE : MediaType.VIDEO;
         this.savedMediaId = savedInstanceState.getLong("savedMediaId");
      }
      // This first binding access inflates the layout as the content view. Setting the lifecycle
      // owner lets LiveData-backed binding expressions update.
      this.getBindingInstance().setViewModel(this.getViewModel());
      this.getBindingInstance().setLifecycleOwner(this);
      this.getBindingInstance().executePendingBindings();
      // Must run before observeViewModel, which reads it for the capture button.
      this.forceImportFile = this.getIntent().getBooleanExtra("forceImportFile", false);
      this.observeViewModel();
      final class ConfirmClickHandler extends Lambda implements Function1 {
         ConfirmClickHandler() {
            super(1);
         }

         public final void apply(MaterialButton it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Confirm calls makeTemp with no model and a false flag; the resulting list reaches
            // onMediasImported through MediaImportCallback.
            MediaPickerActivity.this.getViewModel().makeTemp(null, false, new MediaImportCallback(MediaPickerActivity.this));
         }

         @Override
         public Object invoke(Object o) {
            this.apply((MaterialButton)o);
            return Unit.INSTANCE;
         }
      }
      ClickDebounce.click(this.getBindingInstance().confirmButton, new ConfirmClickHandler());
   }

   @Override
   protected void onStart() {
      super.onStart();
      // The first start skips the check below. Each later start returns early while album media is
      // loaded and non-empty.
      boolean started = this.firstStart;
      boolean onMedia = false;
      if (!started) {
         if (this.getViewModel().getLoadAlbumMedia().getValue() != null) {
            List albumMedia = (List)this.getViewModel().getLoadAlbumMedia().getValue();
            Intrinsics.checkNotNull(albumMedia);
            if (albumMedia.size() != 0) {
               this.firstStart = false;
               return;
            }
         }

         // Album media is null or empty here. If the destination's getId() is mediaFragment, navigate() runs
         // with the media-to-media action and the count resets to 0.
         FragmentContainerView container = this.getBindingInstance().fragmentContainer;
         Intrinsics.checkNotNullExpressionValue(container, "fragmentContainer");
         NavDestination destination = Navigation.findNavController(container).getCurrentDestination();
         if (destination != null && destination.getId() == R.id.mediaFragment) {
            onMedia = true;
         }

         if (onMedia) {
            FragmentContainerView mediaContainer = this.getBindingInstance().fragmentContainer;
            Intrinsics.checkNotNullExpressionValue(mediaContainer, "fragmentContainer");
            Navigation.findNavController(mediaContainer).navigate(R.id.action_mediaFragment_to_mediaFragment);
            this.getViewModel().checkIsSelected(0);
         }
      }

      this.firstStart = false;
   }

   /**
    * Receives the final media list from all three paths: confirm, photo capture and video capture.
    */
   protected abstract void onMediasImported(ArrayList medias);
}

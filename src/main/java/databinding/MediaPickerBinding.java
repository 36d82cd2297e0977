package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.rallevex.media.MediaViewModel;

/**
 * Views of activity_sys_media, the media picker: the fragment container for the album and media
 * lists, and the capture and confirm buttons. Holds the picker's view model.
 */
public abstract class MediaPickerBinding extends ViewDataBinding {

  public final MaterialButton captureButton;

  public final MaterialButton confirmButton;

  public final FragmentContainerView fragmentContainer;

  protected MediaViewModel mViewModel;

  protected MediaPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton captureButton, MaterialButton confirmButton,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureButton = captureButton;
    this.confirmButton = confirmButton;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(MediaViewModel viewModel);
}

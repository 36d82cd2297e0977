/*
 * Holds references to the thirteen views of the video preview screen plus the view model they
 * display. The subclass locates the views, passes them into the constructor and implements
 * setViewModel to store the model and schedule a rebind. Callers read the public fields to wire
 * listeners and call setViewModel to supply the data shown in the play button, thumbnail and time
 * labels.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.rallevex.media.preview.MediaPreviewVideoViewModel;

public abstract class MediaPreviewVideoBinding extends ViewDataBinding {

  public final View bottomSheet;

  public final MaterialButton btnEmptyTip;

  public final MaterialButton btnExitPlay;

  public final MaterialButton btnPlay;

  public final MaterialButton btnRotation;

  public final AppCompatImageView ivPic;

  public final AppCompatImageView ivThumb;

  public final ConstraintLayout layoutRoot;

  public final FrameLayout layoutSurface;

  public final Slider seekBar;

  public final AppCompatTextView tvDuration;

  public final AppCompatTextView tvPosition;

  public final View vScreen;

  /**
   * Written only through setViewModel and read on each bind pass; it may be null, in which case
   * the bound views get default values.
   */
  protected MediaPreviewVideoViewModel mViewModel;

  /**
   * The parameter order differs from the field order, so the subclass must pass the views in
   * exactly this sequence; each argument is stored as given.
   */
  protected MediaPreviewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheet, MaterialButton btnExitPlay, MaterialButton btnPlay,
      MaterialButton btnRotation, ConstraintLayout layoutRoot, MaterialButton btnEmptyTip,
      AppCompatImageView ivPic, AppCompatImageView ivThumb, FrameLayout layoutSurface,
      Slider seekBar, AppCompatTextView tvDuration, AppCompatTextView tvPosition, View vScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnExitPlay = btnExitPlay;
    this.btnPlay = btnPlay;
    this.btnRotation = btnRotation;
    this.layoutRoot = layoutRoot;
    this.btnEmptyTip = btnEmptyTip;
    this.ivPic = ivPic;
    this.ivThumb = ivThumb;
    this.layoutSurface = layoutSurface;
    this.seekBar = seekBar;
    this.tvDuration = tvDuration;
    this.tvPosition = tvPosition;
    this.vScreen = vScreen;
  }

  public abstract void setViewModel(MediaPreviewVideoViewModel viewModel);
}

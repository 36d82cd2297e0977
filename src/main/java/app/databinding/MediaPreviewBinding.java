/*
 * Abstract holder for the views of a media preview screen: top and bottom rows of buttons, a
 * gesture-handling drag container, a TextureView, two progress bars and a seek bar, several text
 * lines, and a tips layer with Lottie animations. It declares no variables. A subclass passes
 * every view, plus an already-built binding for an included progress layout, to the constructor.
 * The constructor stores each one in the public final field of the same name. Like the gallery
 * fragment binding, it extends o_2.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.google.android.material.button.MaterialButton;

public abstract class MediaPreviewBinding extends androidx.databinding.o_2 {

  /**
   * A plain View with no widget type, so only generic View properties such as visibility or alpha
   * can be driven through it.
   */
  public final View dimmerLayer;

  public final MaterialButton closeButton;

  public final MaterialButton muteButton;

  public final MaterialButton playButton;

  public final MaterialButton shareButton;

  public final MaterialButton deleteButton;

  public final MaterialButton moreButton;

  public final MaterialButton infoButton;

  public final ConstraintLayout bottomBarLayout;

  /**
   * The two LinearLayout menus group the buttons above; code that shows or hides a whole row can
   * work on these containers instead of each button.
   */
  public final LinearLayout bottomMenu;

  public final ConstraintLayout dataLayout;

  public final LinearLayout topMenu;

  public final ConstraintLayout tipsLayout;

  /**
   * Holds the tips content inside tipsLayout, which is a separate ConstraintLayout field.
   */
  public final LinearLayout tipsContainer;

  /**
   * The four LottieAnimationView fields are separate views, so each animation is started, stopped
   * or hidden on its own.
   */
  public final LottieAnimationView swipeAnim;

  public final LottieAnimationView swipeUpAnim;

  public final LottieAnimationView tapAnim;

  public final LottieAnimationView doubleTapAnim;

  /**
   * A nested binding for an included layout rather than a single view, so the included layout's
   * own views are reached through this object's fields.
   */
  public final DownloadProgressBinding includeProgress;

  /**
   * The two ProgressBars only display progress, while simpleBar below is a SeekBar that also
   * accepts user drags.
   */
  public final ProgressBar loadingProgress;

  public final ProgressBar videoProgress;

  public final SeekBar simpleBar;

  public final AppCompatTextView secondSubtitle;

  public final AppCompatTextView currentDuration;

  public final AppCompatTextView timeSubtitle;

  public final AppCompatTextView title;

  public final AppCompatTextView totalDuration;

  /**
   * The only plain TextView here; the other text fields are AppCompatTextView.
   */
  public final TextView hintText;

  public final TextureView videoTexture;

  public final GestureFrameLayout dragLayout;

  /**
   * Takes 30 arguments after the three base ones and assigns them in the same order, so argument
   * position decides each field. includeProgress is the one argument that is a binding object
   * rather than a view.
   */
  protected MediaPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dimmerLayer, MaterialButton closeButton, MaterialButton muteButton,
      MaterialButton playButton, MaterialButton shareButton, MaterialButton deleteButton,
      MaterialButton moreButton, MaterialButton infoButton, ConstraintLayout bottomBarLayout,
      LinearLayout bottomMenu, ConstraintLayout dataLayout, LinearLayout topMenu,
      ConstraintLayout tipsLayout, LinearLayout tipsContainer, LottieAnimationView swipeAnim,
      LottieAnimationView swipeUpAnim, LottieAnimationView tapAnim, LottieAnimationView doubleTapAnim,
      DownloadProgressBinding includeProgress, ProgressBar loadingProgress, ProgressBar videoProgress,
      SeekBar simpleBar, AppCompatTextView secondSubtitle, AppCompatTextView currentDuration,
      AppCompatTextView timeSubtitle, AppCompatTextView title, AppCompatTextView totalDuration,
      TextView hintText, TextureView videoTexture, GestureFrameLayout dragLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dimmerLayer = dimmerLayer;
    this.closeButton = closeButton;
    this.muteButton = muteButton;
    this.playButton = playButton;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
    this.moreButton = moreButton;
    this.infoButton = infoButton;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomMenu = bottomMenu;
    this.dataLayout = dataLayout;
    this.topMenu = topMenu;
    this.tipsLayout = tipsLayout;
    this.tipsContainer = tipsContainer;
    this.swipeAnim = swipeAnim;
    this.swipeUpAnim = swipeUpAnim;
    this.tapAnim = tapAnim;
    this.doubleTapAnim = doubleTapAnim;
    this.includeProgress = includeProgress;
    this.loadingProgress = loadingProgress;
    this.videoProgress = videoProgress;
    this.simpleBar = simpleBar;
    this.secondSubtitle = secondSubtitle;
    this.currentDuration = currentDuration;
    this.timeSubtitle = timeSubtitle;
    this.title = title;
    this.totalDuration = totalDuration;
    this.hintText = hintText;
    this.videoTexture = videoTexture;
    this.dragLayout = dragLayout;
  }
}

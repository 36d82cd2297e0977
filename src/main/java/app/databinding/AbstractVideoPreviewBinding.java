/*
 * Holds typed references to a video preview's views: a root ConstraintLayout, a picture, a
 * start-play image, a plain View and a MaterialButton, all final and set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractVideoPreviewBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final MaterialButton btnEmptyTip;

  public final AppCompatImageView ivPic;

  public final AppCompatImageView ivStartPlay;

  public final View vScreen;

  protected AbstractVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MaterialButton btnEmptyTip, AppCompatImageView ivPic,
      AppCompatImageView ivStartPlay, View vScreen) {
    // ivPic and ivStartPlay are both AppCompatImageView and are told apart only by their position
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnEmptyTip = btnEmptyTip;
    this.ivPic = ivPic;
    this.ivStartPlay = ivStartPlay;
    this.vScreen = vScreen;
  }
}

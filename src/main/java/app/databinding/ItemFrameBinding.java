/*
 * Keeps three view references for a frame item: a frame layout, a constraint layout and an image
 * view. The image view is passed in as photo but stored in the field emptyTip, so callers must
 * reach it under that name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemFrameBinding extends androidx.databinding.o_2 {

  @androidx.annotation.NonNull
  public final FrameLayout frameLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout layoutBlog;

  @androidx.annotation.NonNull
  public final AppCompatImageView emptyTip;

  protected ItemFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ConstraintLayout layoutBlog, AppCompatImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.layoutBlog = layoutBlog;
    this.emptyTip = photo;
  }
}

/*
 * Holds typed references to a media tile's views: a shaped image, a plain image and a duration
 * text, all final and set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractMediaItemBinding extends ViewDataBinding {

  public final ShapeableImageView ivMedia;

  public final AppCompatImageView ivCover;

  public final AppCompatTextView tvDuration;

  protected AbstractMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivMedia, AppCompatImageView ivCover, AppCompatTextView tvDuration) {
    // Each view is stored as passed, with no null check, so a missing view shows up only when its
    // field is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedia = ivMedia;
    this.ivCover = ivCover;
    this.tvDuration = tvDuration;
  }
}

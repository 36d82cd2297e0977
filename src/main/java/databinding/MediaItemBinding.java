/*
 * Holds direct references to the five views of a media list item so callers reach them without
 * lookups. A subclass finds the views and passes them up through the constructor, which hands the
 * binding component, root and local field count to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class MediaItemBinding extends ViewDataBinding {

  public final MaterialButton btnStatus;

  public final ShapeableImageView ivMedia;

  public final AppCompatTextView tvDuration;

  public final AppCompatTextView tvNewTag;

  public final View viewForeground;

  /**
   * Stores each argument as given into its final field, with no null checks, so the subclass must
   * pass the views in this exact parameter order.
   */
  protected MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnStatus, ShapeableImageView ivMedia, AppCompatTextView tvDuration,
      AppCompatTextView tvNewTag, View viewForeground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStatus = btnStatus;
    this.ivMedia = ivMedia;
    this.tvDuration = tvDuration;
    this.tvNewTag = tvNewTag;
    this.viewForeground = viewForeground;
  }
}

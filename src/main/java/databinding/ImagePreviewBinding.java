package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_medai_preview_image, the page that shows one picture, and its empty tip. No
 * bound variables.
 */
public abstract class ImagePreviewBinding extends ViewDataBinding {

  public final AppCompatTextView emptyTip;

  public final AppCompatImageView imageView;

  protected ImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emptyTip, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTip = emptyTip;
    this.imageView = imageView;
  }
}

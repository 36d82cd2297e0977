package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.rallevex.scale.image.ScaleImageView;

/**
 * Views of fragment_medai_preview_hd_image, the page that shows one picture in full resolution,
 * and its empty tip. No bound variables.
 */
public abstract class AdPreviewBinding extends ViewDataBinding {

  public final AppCompatTextView emptyTip;

  public final ScaleImageView scaleImageView;

  protected AdPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emptyTip, ScaleImageView scaleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTip = emptyTip;
    this.scaleImageView = scaleImageView;
  }
}

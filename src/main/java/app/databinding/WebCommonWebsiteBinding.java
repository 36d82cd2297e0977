/*
 * Holds the views of a website list item and provides static inflate methods that build it from a
 * layout resource. The three-argument overload supplies the default binding component to the
 * four-argument overload. That overload inflates the item layout and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

public abstract class WebCommonWebsiteBinding extends androidx.databinding.o_2 {

  public final MaterialButton btnDelete;

  public final View divider;

  public final ShapeableImageView iconImage;

  public final TextView tvTitle;

  /**
   * The btnAdd argument is stored in btnDelete, so callers pass that button first whatever its
   * field is called.
   */
  protected WebCommonWebsiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAdd, View divider, ShapeableImageView iconImage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnAdd;
    this.divider = divider;
    this.iconImage = iconImage;
    this.tvTitle = tvTitle;
  }

  @androidx.annotation.NonNull
  public static WebCommonWebsiteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static WebCommonWebsiteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object component) {
    // The cast assumes the binding returned for this layout is of this type; if it is not, a
    // ClassCastException is thrown at run time.
    return (WebCommonWebsiteBinding)androidx.databinding.o_2.v(inflater, R.layout.item_web_common_website, parent, attachToParent, component);
  }
}

/*
 * Holds the icon, name and URL views of a bookmark list item and inflates that layout into a
 * binding of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

public abstract class WebBookmarkItemBinding extends ViewDataBinding {

  public final ShapeableImageView ivIcon;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvUrl;

  /**
   * Views are stored in the order icon, name, URL.
   */
  protected WebBookmarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivIcon, AppCompatTextView tvName, AppCompatTextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
  }

  /**
   * Overload that inflates with the default binding component; attachToRoot follows LayoutInflater
   * rules.
   */
  public static WebBookmarkItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the item_web_bookmarks layout, parent and attach flag to inflateInternal, which creates
   * the binding for that layout with the given component. The cast holds only when that binding is
   * a WebBookmarkItemBinding.
   */
  public static WebBookmarkItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ((WebBookmarkItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_web_bookmarks, root, attachToRoot, component));
  }
}

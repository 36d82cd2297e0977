/*
 * Binds one web history row: a delete button, an icon, a name text and a URL text under a
 * ConstraintLayout root. The static inflate methods create the row from item_web_histories, either
 * with the default binding component or with one the caller supplies, and the constructor stores
 * each view in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

public abstract class AbstractWebHistoryItemBinding extends ViewDataBinding {

  public final MaterialButton btnDelete;

  public final ConstraintLayout rootLayout;

  public final ShapeableImageView ivIcon;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvUrl;

  protected AbstractWebHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDelete, ConstraintLayout rootLayout,
      ShapeableImageView ivIcon, AppCompatTextView tvName, AppCompatTextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
  }

  /**
   * Inflates with the default binding component.
   */
  public static AbstractWebHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally through DataBindingUtil,
    // which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AbstractWebHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot keeps its LayoutInflater meaning: when true, the inflated row is added to root
    // at once; when false, root only supplies layout parameters.
    return (AbstractWebHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_web_histories, root, attachToRoot, component);
  }
}

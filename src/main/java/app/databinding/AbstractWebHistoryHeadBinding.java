/*
 * Binds a web history header layout: it keeps the root ConstraintLayout and a title text, and
 * offers two static inflate methods. The three-argument form fetches the default binding component
 * and forwards to the four-argument form, which inflates item_web_histories_head through the data
 * binding library and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public abstract class AbstractWebHistoryHeadBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView tvTitle;

  protected AbstractWebHistoryHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with the default binding component.
   */
  public static AbstractWebHistoryHeadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AbstractWebHistoryHeadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the library's binding for item_web_histories_head is this class or a
    // subclass of it; otherwise a ClassCastException is thrown here.
    return (AbstractWebHistoryHeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_web_histories_head, root, attachToRoot, component);
  }
}

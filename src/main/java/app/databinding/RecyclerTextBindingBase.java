/*
 * Stores a list view and its empty-state text for subclasses. The constructor argument named
 * titleText is the one that ends up in emptyTip.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBindingBase extends ViewDataBinding {
  public final AppCompatTextView emptyTip;

  public final RecyclerView recyclerView;

  protected RecyclerTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTip = titleText;
    this.recyclerView = recyclerView;
  }
}

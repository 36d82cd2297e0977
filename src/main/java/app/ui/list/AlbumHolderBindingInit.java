/*
 * Looks up, on demand, the data binding already attached to a holder's item view, so a lazy
 * property can fetch it after construction.
 */
package app.ui.list;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.ItemViewHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AlbumHolderBindingInit extends Lambda implements Function0 {
   final ItemViewHolder holder;

  public AlbumHolderBindingInit( ItemViewHolder holder) {
    super(0);
    this.holder = holder;
  }

  @Override
  public final ViewDataBinding invoke() {
     ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
    // A null result means the view's layout has no binding, and that case is turned into an
    // IllegalArgumentException.
    if (binding != null) {
      return binding;
    }
    throw new IllegalArgumentException("cannot find the matched layout.".toString());
  }
}

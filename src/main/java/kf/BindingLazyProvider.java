/*
 * Lazy initializer that attaches a data binding to a RecyclerView row view that is already
 * inflated.
 */
package kf;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.adapter.ItemViewHolder;

public final class BindingLazyProvider extends Lambda implements Function0 {
   final ItemViewHolder holder;

   public BindingLazyProvider(ItemViewHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public final ViewDataBinding invoke() {
      ViewDataBinding binding = DataBindingUtil.bind(this.holder.itemView);
      // A null result means the row's layout was not a data binding layout; the lazy value then
      // fails with IllegalArgumentException.
      if (binding == null) {
         throw new IllegalArgumentException("cannot find the matched layout.".toString());
      } else {
         return binding;
      }
   }
}

/*
 * Supplies the data binding for a view holder's root view and serves as the initializer of a lazy
 * value. A null result from DataBindingUtil.bind becomes an IllegalArgumentException, so callers
 * only ever receive a non-null binding.
 */
package app.iconpicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.ItemViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingLoader extends Lambda implements Function0
{
	final ItemViewHolder viewHolder;

	public BindingLoader(ItemViewHolder itemViewHolder) {
		super(0);
		this.viewHolder = itemViewHolder;
	}

	@Override
	public final ViewDataBinding invoke() {
		ViewDataBinding binding = DataBindingUtil.bind(this.viewHolder.itemView);

		if (binding != null) {
			return binding;
		} else {
			throw new IllegalArgumentException("cannot find the matched layout.".toString());
		}
	}
}

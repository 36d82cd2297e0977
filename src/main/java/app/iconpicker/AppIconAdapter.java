/*
 * Drives a RecyclerView of icon choices that share one selected row. The adapter owns
 * selectedPosition and gives each AppIconViewHolder a supplier that reads it at bind time, so each
 * holder decides whether to show the selection marker by comparing its position with the live
 * value. A row click runs the handler set in onBindItem, which may move the selection and rebind
 * the old and new rows, then reports the item to the callback.
 */
package app.iconpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import action.ItemAction;
import app.adapter.BaseItemAdapter;
import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;
import app.locale.ClickDebounce;

import com.rallevex.gallery.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppIconAdapter extends BaseItemAdapter
{
	/**
	 * Receives the item's data, the selected position after the click, and ItemAction.CLICK.
	 */
	private final Function3 callback;
	/**
	 * Starts at 0, so the first row counts as selected until it is set.
	 */
	private int selectedPosition;
	/**
	 * When false, clicks are still reported but never move the selection.
	 */
	private final boolean selectable;

	public AppIconAdapter(boolean selectable, Function3 callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		this.selectable = selectable;
		this.callback = callback;
	}

	@Override
	public int getLayoutId(int viewType) {
		return R.layout.item_app_icon_select;
	}

	@Override
	public AppIconViewHolder createHolder(int viewType, View view) {
		Intrinsics.checkNotNullParameter(view, "view");

		final class SelectedPositionSupplier extends Lambda implements Function0
		{
			SelectedPositionSupplier() {
				super(0);
			}

			@Override
			public final Integer invoke() {
				return selectedPosition;
			}
		}
		return new AppIconViewHolder(view, new SelectedPositionSupplier());
	}

	public final int getSelectedPosition() {
		return this.selectedPosition;
	}

	public void onBindItem(final ItemViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Calls the base adapter's version directly, not this class's override.
		super.onBindViewHolder(holder, position);
		final IntruderItem item = (IntruderItem)getItem(position);
		if (item != null) {
			final class ItemClickHandler extends Lambda implements Function1
			{
				ItemClickHandler() {
					super(1);
				}

				public final void onItemClick(View it) {
					Intrinsics.checkNotNullParameter(it, "it");
					// Reads the position at click time rather than using the bind-time argument,
					// so moves since binding are honoured. Clicking the row that is already
					// selected does nothing, not even the callback.
					if (getSelectedPosition() == holder.getAbsoluteAdapterPosition()) {
						return;
					}
					if (selectable)
						setSelectedPosition(holder.getAbsoluteAdapterPosition());
					// Without selectable, the reported position is the unchanged selection: with
					// row 0 selected, a click on row 3 sends 0.
					callback.invoke(item.getData(), getSelectedPosition(), ItemAction.CLICK);
				}

				@Override
				public Object invoke(Object p1) {
					onItemClick((View)p1);
					return Unit.INSTANCE;
				}
			}
			ClickDebounce.click(holder.itemView, new ItemClickHandler());
		} else {
			// Drops any handler a recycled view kept from an earlier row.
			holder.itemView.setOnClickListener(null);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		onBindItem((ItemViewHolder)holder, position);
	}

	public final void setSelectedPosition(int position) {
		int prev = this.selectedPosition;
		this.selectedPosition = position;
		// Both rows rebind, so the new one shows the marker and the old one hides it: moving from
		// 2 to 5 refreshes rows 5 and 2, and setting the same index refreshes it twice.
		notifyItemChanged(position);
		notifyItemChanged(prev);
	}

	/**
	 * Changes the value without notifying, so visible rows keep their old marker until something
	 * rebinds them.
	 */
	public final void setSelectedPositionSilently(int position) {
		this.selectedPosition = position;
	}
}

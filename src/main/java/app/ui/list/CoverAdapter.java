/*
 * Lists cover items on top of BaseItemAdapter, using item_cover for every position and
 * CoverItemViewHolder for every row. Each bind runs the base class step, binds the item, and sets
 * a click listener that sends the item's data, the holder's current adapter position and
 * ItemAction.CLICK to the callback.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.gallery.R;

import action.ItemAction;
import app.adapter.BaseItemAdapter;
import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class CoverAdapter extends BaseItemAdapter {
  private final Function3 callback;

  public CoverAdapter(Function3 callback) {
    super();
    Intrinsics.checkNotNullParameter(callback, "callback");
    this.callback = callback;
  }

  /**
   * The position is read when the click happens, so a row that moved since binding reports where
   * it is now.
   */
  private static final void onItemClick(CoverAdapter coverAdapter, IntruderItem intruderItem,
      ItemViewHolder itemViewHolder, View view) {
    Intrinsics.checkNotNullParameter(coverAdapter, "this$0");
    Intrinsics.checkNotNullParameter(intruderItem, "$item");
    Intrinsics.checkNotNullParameter(itemViewHolder, "$holder");
    coverAdapter.callback.invoke(intruderItem.getData(), itemViewHolder.getAbsoluteAdapterPosition(),
        ItemAction.CLICK);
  }

  @Override
  public int getLayoutId(int position) {
    // The same layout is returned for any position.
    return R.layout.item_cover;
  }

  public void bindHolder(final ItemViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // This calls the superclass onBindViewHolder, not this class's override, so it does not loop
    // back into bindHolder.
    super.onBindViewHolder(holder, position);
    final IntruderItem item = (IntruderItem) getItem(position);
    if (item != null) {
      holder.bind(item, position, getItemCount());
      // The listener is set only when the item exists. A null item has its listener cleared.
      holder.itemView.setOnClickListener(view -> onItemClick(this, item, holder, view));
    } else {
      holder.itemView.setOnClickListener(null);
    }
  }

  @Override
  public CoverItemViewHolder createHolder( int viewType,  View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    return new CoverItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((ItemViewHolder) holder, position);
  }
}

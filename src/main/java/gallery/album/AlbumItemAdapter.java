/*
 * Binds recycle-bin items into a RecyclerView and picks the row layout and holder class from the
 * isLinear provider, so one adapter serves both a list and a grid. Each bind attaches a debounced
 * click listener and a long-click listener to the row. Both report through the single
 * three-argument callback with the model, its current adapter position and an ItemAction. In
 * selection mode a tap flips the model's selected flag and refreshes that row before the callback
 * runs; otherwise a tap reports CLICK.
 */
package gallery.album;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import action.ItemAction;
import app.adapter.BaseItemAdapter;
import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;
import app.album2.RecycleBinModel;
import app.locale.ClickDebounce;

import com.rallevex.gallery.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class AlbumItemAdapter extends BaseItemAdapter<IntruderItem<RecycleBinModel>> {
    private final boolean selectionEnabled;

    /**
     * Read separately in getLayoutId and createHolder, so its answer must not change between the
     * two calls, or a linear holder could wrap a grid layout.
     */
    private final Function0 isLinearProvider;

    private final Function3<RecycleBinModel, Integer, ItemAction, kotlin.Unit> onItemClick;

    public AlbumItemAdapter(boolean selectionEnabled, Function0 isLinear, Function3<RecycleBinModel, Integer, ItemAction, kotlin.Unit> callback) {
        super();
        this.selectionEnabled = selectionEnabled;
        this.isLinearProvider = isLinear;
        this.onItemClick = callback;
    }

    private static void onItemClicked(ItemViewHolder holder, AlbumItemAdapter adapter, IntruderItem item, View view) {
        // A negative position means the holder is no longer tied to an adapter row, for example
        // while it is being removed, so the tap is ignored.
        if (holder.getAbsoluteAdapterPosition() < 0) {
            return;
        }
        if (adapter.selectionEnabled) {
            ((RecycleBinModel) item.getData()).setSelected(!((RecycleBinModel) item.getData()).isSelected());
            // The row is redrawn so its holder rebinds and shows the new selected icon, and the
            // callback then receives the model already toggled.
            adapter.notifyItemChanged(holder.getAbsoluteAdapterPosition());
            adapter.onItemClick.invoke((RecycleBinModel) item.getData(), holder.getAbsoluteAdapterPosition(), ItemAction.SELECTED);
        } else {
            adapter.onItemClick.invoke((RecycleBinModel) item.getData(), holder.getAbsoluteAdapterPosition(), ItemAction.CLICK);
        }
    }

    private static boolean onItemLongClick(ItemViewHolder holder, AlbumItemAdapter adapter, IntruderItem item, View view) {
        if (holder.getAbsoluteAdapterPosition() < 0) {
            return false;
        }
        if (adapter.selectionEnabled) {
            adapter.onItemClick.invoke((RecycleBinModel) item.getData(), holder.getAbsoluteAdapterPosition(), ItemAction.LONG_CLICK);
        }
        // Returning false leaves the long press unconsumed, so normal handling still runs. Outside
        // selection mode a long press reports nothing.
        return false;
    }

    @Override
    public int getLayoutId(int viewType) {
        return ((Boolean) this.isLinearProvider.invoke()).booleanValue() ? R.layout.item_recycle_bin_linear : R.layout.item_recycle_bin_grid;
    }

    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        super.onBindViewHolder(itemViewHolder, position);
        // When there is no item at this position, the holder is left without a new bind and its
        // listeners are cleared.
        IntruderItem intruderItem = (IntruderItem) getItem(position);
        if (intruderItem != null) {
            itemViewHolder.bind(intruderItem, position, getItemCount());
            ClickDebounce.setOnDebouncedClickListener(itemViewHolder.itemView, 300L, view -> {
                onItemClicked(itemViewHolder, this, intruderItem, view);
                // The listener is a Kotlin function type, so the lambda must return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
            itemViewHolder.itemView.setOnLongClickListener(view -> onItemLongClick(itemViewHolder, this, intruderItem, view));
        } else {
            itemViewHolder.itemView.setOnClickListener(null);
            itemViewHolder.itemView.setOnLongClickListener(null);
        }
    }

    @Override
    public ItemViewHolder createHolder(int viewType, View view) {
        return ((Boolean) this.isLinearProvider.invoke()).booleanValue() ? new LinearItemViewHolder(view, this.selectionEnabled) : new GridItemViewHolder(view, this.selectionEnabled);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // bindItem calls BaseItemAdapter's onBindViewHolder through super, not this override, so
        // this delegation does not recurse.
        bindItem((ItemViewHolder) holder, position);
    }
}

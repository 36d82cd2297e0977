/*
 * Adapts a list of wrapped album file models to a RecyclerView. View type 1 gets a native ad row,
 * and every other row gets a linear or grid layout, chosen by a check that runs again on each
 * layout lookup and holder creation. Binding a file row attaches a 300 ms debounced click and a
 * long click. Both report to one callback with the model, its current absolute adapter position
 * and an ItemAction.
 */
package app.gallery.album;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.gallery.R;

import action.ItemAction;

import app.adapter.BaseItemAdapter;
import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;

import app.album2.AlbumFileModel;

import app.locale.ClickDebounce;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class AlbumFileAdapter extends BaseItemAdapter<IntruderItem<AlbumFileModel>> {

    /**
     * When true, a click toggles the model's selected flag and reports SELECTED, and long clicks
     * are declined; holders also get this value to show their status icon.
     */
    private final boolean selectable;
    /**
     * Invoked each time rather than cached, so getLayoutId and createHolder must get the same
     * answer for a holder class to match its inflated layout.
     */
    private final Function0 linearCheck;
    private final Function3 callback;

    public AlbumFileAdapter(boolean selectable, Function0<Boolean> linearCheck, Function3<AlbumFileModel, Integer, ItemAction, Unit> callback) {
        super();
        this.selectable = selectable;
        this.linearCheck = linearCheck;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the model itself, so ad rows and file rows can share one list.
        return ((AlbumFileModel) ((IntruderItem) getItem(position)).getData()).getViewType();
    }

    @Override
    public int getLayoutId(int viewType) {
        // View type 1 is the native ad row.
        if (viewType == 1) {
            return R.layout.item_album_file_native_ad;
        }
        // The cast unboxes the Boolean from linearCheck; true selects the linear layout, false the
        // grid one.
        return (Boolean) linearCheck.invoke() ? R.layout.item_album_file_linear : R.layout.item_album_file_grid;
    }

    public void onBindItemHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IntruderItem item = (IntruderItem) getItem(position);
        // Holders are recycled, so a null item clears listeners left over from the row's earlier
        // use.
        if (item == null) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            return;
        }

        holder.bind(item, position, getItemCount());

        // Ad rows are bound but get no click handling.
        if (((AlbumFileModel) item.getData()).getViewType() == 1) {
            return;
        }

        ClickDebounce.setOnDebouncedClick(holder.itemView, 300L, new Function1() {
            @Override
            public Object invoke(Object view) {
                // A negative position means the row left the adapter before the debounced click
                // fired, so the click is dropped.
                if (holder.getAbsoluteAdapterPosition() < 0) {
                    return Unit.INSTANCE;
                }

                if (AlbumFileAdapter.this.selectable) {
                    ((AlbumFileModel) item.getData()).setSelected(!((AlbumFileModel) item.getData()).isSelected());
                    AlbumFileAdapter.this.notifyItemChanged(holder.getAbsoluteAdapterPosition());
                    AlbumFileAdapter.this.callback.invoke(item.getData(), holder.getAbsoluteAdapterPosition(), ItemAction.SELECTED);
                } else {
                    AlbumFileAdapter.this.callback.invoke(item.getData(), holder.getAbsoluteAdapterPosition(), ItemAction.CLICK);
                }

                return Unit.INSTANCE;
            }
        });

        holder.itemView.setOnLongClickListener(view -> {
            return onItemLongClick(holder, AlbumFileAdapter.this, item, view);
        });
    }

    /**
     * Returns true to consume the long click only when the callback has been invoked; returning
     * false lets the view treat it as unhandled.
     */
    private static boolean onItemLongClick(ItemViewHolder holder, AlbumFileAdapter adapter, IntruderItem item, View view) {
        if (holder.getAbsoluteAdapterPosition() < 0) {
            return false;
        }

        // Long clicks are ignored while in selection mode.
        if (adapter.selectable) return false;

        Function3 callback = adapter.callback;
        int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
        Object fileModel = item.getData();
        callback.invoke(fileModel, absoluteAdapterPosition, ItemAction.LONG_CLICK);
        return true;
    }

    @Override
    public ItemViewHolder createHolder(int viewType, View view) {
        if (viewType == 1) {
            return new NativeAdViewHolder(view);
        }
        // Must agree with getLayoutId: the linear layout pairs with AlbumFileViewHolder and the
        // grid layout with GridItemViewHolder.
        return (Boolean) linearCheck.invoke() ? new AlbumFileViewHolder(view, selectable) : new GridItemViewHolder(view, selectable);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        // Routes the framework's bind call into onBindItemHolder, where binding and listener setup
        // happen.
        onBindItemHolder((ItemViewHolder) viewHolder, position);
    }

}

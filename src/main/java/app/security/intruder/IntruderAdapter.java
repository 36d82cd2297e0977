/*
 * Binds intruder records into swipeable rows that all use one layout, and reports taps through a
 * single callback carrying the record, its adapter position and an action. Each bind registers two
 * debounced listeners: the action button reports CLICK and records its position in
 * selectedPosition, while the top layout reports DELETE.
 */
package app.security.intruder;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.rallevex.base.view.SwipeRecyclerview;
import com.rallevex.gallery.R;

import app.adapter.IntruderItem;
import app.intruder.Intruder;
import app.adapter.ItemViewHolder;
import app.locale.ClickDebounce;
import action.ItemAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class IntruderAdapter extends SwipeRecyclerview.SwipeAdapter<IntruderItem<Intruder>> {

    /** 点击与删除回调 */
    private final Function3<Intruder, Integer, ItemAction, Unit> callback;
    /**
     * Position of the row whose button was clicked last. Delete reports its own row instead,
     * and this value stays 0 until a click happens.
     */
    private int selectedPosition;

    public IntruderAdapter(Function3<Intruder, Integer, ItemAction, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public IntruderViewHolder createHolder(int viewType, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new IntruderViewHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type inflates the same item layout.
        return R.layout.item_intruder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        final IntruderItem item = (IntruderItem) getItem(position);
        // A position without an item is left as is, with no listeners registered for it here.
        if (item == null) {
            return;
        }

        final IntruderViewHolder holder2 = (IntruderViewHolder) holder;
        // Listeners are set again on every bind so each captures the item this holder currently
        // shows.
        ClickDebounce.click(holder2.getBinding().btnAction, new Function1<MaterialButton, Unit>() {

            public final void handle(MaterialButton button) {
                Intrinsics.checkNotNullParameter(button, "it");
                // Read at tap time; if the row is already being removed RecyclerView reports
                // NO_POSITION (-1), and that value is stored and passed on.
                selectedPosition = holder2.getAbsoluteAdapterPosition();
                callback.invoke((Intruder) item.getData(), selectedPosition, ItemAction.CLICK);
            }

            @Override
            public Unit invoke(MaterialButton o) {
                this.handle(o);
                return Unit.INSTANCE;
            }
        });
        ClickDebounce.click(holder2.getBinding().llTop, new Function1<LinearLayout, Unit>() {

            public final void handle(LinearLayout linearLayout) {
                Intrinsics.checkNotNullParameter(linearLayout, "it");
                // The position is read at tap time, so delete reports this row's own place.
                callback.invoke((Intruder) item.getData(), holder2.getAbsoluteAdapterPosition(), ItemAction.DELETE);
            }

            @Override
            public Unit invoke(LinearLayout o) {
                this.handle(o);
                return Unit.INSTANCE;
            }
        });
    }
}

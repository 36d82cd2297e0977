/*
 * Shows a selectable list of languages in a RecyclerView. Rows come from submitted LanguageItem
 * lists, which LanguageDiffCallback diffs. Each LanguageViewHolder reads the adapter's
 * selectedPosition through a supplier to choose its selected or unselected icon. A tap on a row's
 * confirm button moves the selection, rebinds the old and new rows and reports the item to the
 * callback. selectedPosition is the only shared state; it starts at 0, so the first row shows as
 * selected until it changes.
 */
package app.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import action.ItemAction;

import app.databinding.LanguageItemBinding;

import app.locale.ClickDebounce;

import com.google.android.material.button.MaterialButton;

import com.rallevex.gallery.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LanguageAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Receives the item, its adapter position and ItemAction.CLICK for each confirm-button tap,
     * including taps on the row that is already selected.
     */
    private final Function3 callback;
    /**
     * Nothing bounds this value to the list. A value outside 0..size-1 leaves every row showing
     * the unselected icon and makes getSelectedItem return null.
     */
    private int selectedPosition;

    public LanguageAdapter(Function3 callback) {
        super(new LanguageDiffCallback());
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * Static accessors let the local listener class inside onBindViewHolder reach the callback and
     * the list items.
     */
    public static final Function3 getCallback(LanguageAdapter languageAdapter) {
        return languageAdapter.callback;
    }

    public static final LanguageItem getItemAt(LanguageAdapter languageAdapter, int i) {
        return (LanguageItem) languageAdapter.getItem(i);
    }

    public final LanguageItem getSelectedItem() {
        // The bounds check turns a stale or unset position into null instead of an exception, e.g.
        // position 3 on a two-item list.
        if (this.selectedPosition >= 0 && this.selectedPosition < getCurrentList().size()) {
            return (LanguageItem) getCurrentList().get(this.selectedPosition);
        }
        return null;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Setting this does not notify the adapter, so visible icons only change once the affected
     * rows are rebound.
     */
    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        languageViewHolder.bind((LanguageItem) item, i, getItemCount());

        // Selects the tapped row, refreshes the old and new selection and reports the click
        final class ConfirmClickListener extends Lambda implements kotlin.jvm.functions.Function1 {
            ConfirmClickListener() {
                super(1);
            }

            public final void onClick(MaterialButton materialButton) {
                Intrinsics.checkNotNullParameter(materialButton, "it");
                // getAbsoluteAdapterPosition returns -1 (NO_POSITION) while the holder is being
                // removed or the adapter is mid-update. It can also point past the list after the
                // list shrinks, so such taps are ignored.
                if (languageViewHolder.getAbsoluteAdapterPosition() < 0 || LanguageAdapter.this.getCurrentList().size() <= languageViewHolder.getAbsoluteAdapterPosition()) {
                    return;
                }
                // Both rows are notified so the old row redraws with the unselected icon and the
                // new row with the selected one. For example, moving from 2 to 5 rebinds rows 5
                // and 2.
                if (languageViewHolder.getAbsoluteAdapterPosition() != LanguageAdapter.this.getSelectedPosition()) {
                    int selectedPosition = LanguageAdapter.this.getSelectedPosition();
                    LanguageAdapter.this.setSelectedPosition(languageViewHolder.getAbsoluteAdapterPosition());
                    LanguageAdapter.this.notifyItemChanged(LanguageAdapter.this.getSelectedPosition());
                    LanguageAdapter.this.notifyItemChanged(selectedPosition);
                }
                Function3 itemCallback = LanguageAdapter.getCallback(LanguageAdapter.this);
                // The item is read at the holder's current position, not the bind-time index i, so
                // it stays correct after rows shift without a rebind.
                LanguageItem languageItem = LanguageAdapter.getItemAt(LanguageAdapter.this, languageViewHolder.getAbsoluteAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(languageItem, "access$getItem(...)");
                itemCallback.invoke(languageItem, languageViewHolder.getAbsoluteAdapterPosition(), ItemAction.CLICK);
            }

            @Override
            public Object invoke(Object obj) {
                onClick((MaterialButton) obj);
                return Unit.INSTANCE;
            }
        }
        // A new listener is attached on every bind. It captures the holder rather than the index,
        // so a recycled holder always acts on its current row.
        ClickDebounce.click(languageViewHolder.getBinding().confirmButton, new ConfirmClickListener());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LanguageItemBinding languageItemBindingInflate = LanguageItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(languageItemBindingInflate, "inflate(...)");

        // The holder gets a supplier instead of a copied value, so every later bind sees the
        // adapter's latest selection rather than the selection at creation time.
        final class SelectedPositionSupplier extends Lambda implements Function0 {
            SelectedPositionSupplier() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return LanguageAdapter.this.getSelectedPosition();
            }
        }
        return new LanguageViewHolder(languageItemBindingInflate, new SelectedPositionSupplier());
    }

    private static final class LanguageDiffCallback extends DiffUtil.ItemCallback<Object> {
        public LanguageDiffCallback() {
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            return isSameItem((LanguageItem) obj, (LanguageItem) obj2);
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return isSameContent((LanguageItem) obj, (LanguageItem) obj2);
        }

        /**
         * Items match only when equals holds. LanguageItem does not override equals, so only the
         * same instance counts, and a freshly built list of the same languages diffs as removals
         * and insertions.
         */
        public boolean isSameItem(LanguageItem oldItem, LanguageItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * Only names are compared; the locale is not checked.
         */
        public boolean isSameContent(LanguageItem oldItem, LanguageItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
        }
    }

    static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        private final LanguageItemBinding binding;
        private final Function0 selectedPositionSupplier;

        public LanguageViewHolder(LanguageItemBinding languageItemBinding, Function0 selectedPosition) {
            super(languageItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(languageItemBinding, "binding");
            Intrinsics.checkNotNullParameter(selectedPosition, "selectedPosition");
            this.binding = languageItemBinding;
            this.selectedPositionSupplier = selectedPosition;
        }

        public final void bind(LanguageItem languageItem, int i, int i2) {
            Intrinsics.checkNotNullParameter(languageItem, "data");
            this.binding.languageText.setText(languageItem.getName());
            // The row whose position equals the current selection gets ic_select_icon18 and all
            // others get ic_unselect_icon18. For example, with selectedPosition 0 only row 0 is
            // marked.
            this.binding.confirmButton.setIconResource(i == ((Number) this.selectedPositionSupplier.invoke()).intValue() ? R.drawable.ic_select_icon18 : R.drawable.ic_unselect_icon18);
        }

        public final LanguageItemBinding getBinding() {
            return this.binding;
        }
    }
}

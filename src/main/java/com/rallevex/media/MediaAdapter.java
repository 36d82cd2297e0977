/*
 * Adapts a list of IntruderItem-wrapped MediaModel entries into selectable cells. Behaviour comes
 * from a Callbacks object that the constructor fills by running the caller's block once. A click
 * first passes through the interceptor. It then either opens the camera (for a CAMERA item at
 * position 0, when canSelect allows) or toggles the item's selected flag, asking canSelect only
 * before selecting, and reports the change through onSelected or onDeselected. The clicked
 * position is stored in selectedPosition so that applyPendingSelection can toggle that item later
 * and clear it. deselectItem clears a selection without any callback.
 */
package com.rallevex.media;

import android.view.View;

import com.rallevex.gallery.R;

import app.media2.MediaType;
import com.rallevex.media.model.MediaModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.holders.MediaViewHolder;

import app.adapter.BaseItemAdapter;
import app.adapter.IntruderItem;
import app.adapter.ItemViewHolder;

/**
 * Adapter of MediaModel items. A CAMERA item at position 0 opens the camera instead of being
 * toggled.
 */
public final class MediaAdapter extends BaseItemAdapter {

    /**
     * Filled by the constructor block and not copied afterwards; its fields are read again at each
     * click and at each holder creation.
     */
    private final Callbacks callbacks;
    private final Function1 callback;
    /**
     * Position recorded by the last click that passed the interceptor, or -1 when none is pending.
     * applyPendingSelection consumes and resets it.
     */
    private int selectedPosition;

    public MediaAdapter(Function1<Callbacks, kotlin.Unit> callback) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        Callbacks cb = new Callbacks();
        // The block runs synchronously here, before any holder exists, so the handlers it
        // registers are in place for the first bind.
        callback.invoke(cb);
        this.callbacks = cb;
        selectedPosition = -1;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sys_media;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        // Listeners are reattached on each bind and read the holder's position at click time, so a
        // recycled or moved holder acts on its current item.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, MediaAdapter.this, v));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder, MediaAdapter.this, v));
    }

    @Override
    public MediaViewHolder createHolder(int viewType, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // bindCallback and permissionCheck are passed as stored, and are null if the block never
        // registered them.
        return new MediaViewHolder(callbacks.getBindCallback(), callbacks.getPermissionCheck(), view);
    }

    private static final void onItemClick(ItemViewHolder holder, MediaAdapter adapter, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        int position = holder.getAbsoluteAdapterPosition();
        // A holder no longer attached to an adapter position reports a negative value, and the
        // click is dropped.
        if (position < 0) return;
        MediaModel itemMedia = (MediaModel) ((IntruderItem) adapter.getItem(position)).getContent();

        // Imported items ignore clicks entirely, and null content is skipped as well.
        if (itemMedia != null && !itemMedia.isImported()) {
            // Every click except the camera entry at position 0 asks the interceptor first. The
            // interceptor must be registered, since checkNotNull throws otherwise. A true result
            // consumes the click before selectedPosition changes.
            if (position != 0 || itemMedia.getMediaType() != MediaType.CAMERA) {
                Function2 interceptor = adapter.callbacks.getInterceptor();
                kotlin.jvm.internal.Intrinsics.checkNotNull(interceptor);
                if ((Boolean) interceptor.invoke(itemMedia, position)) {
                    return;
                }
            }
            adapter.selectedPosition = position;
            // When canSelect returns false for the camera entry, control falls through to the
            // toggle below. There an unselected item asks canSelect again and stops if it is still
            // false.
            if (position == 0 && itemMedia.getMediaType() == MediaType.CAMERA) {
                Function0 canSelect = adapter.callbacks.getCanSelect();
                kotlin.jvm.internal.Intrinsics.checkNotNull(canSelect);
                if ((Boolean)canSelect.invoke()) {
                    Function0 cb = adapter.callbacks.getOnCameraClick();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cb);
                    cb.invoke();
                    return;
                }
            }

            // Only selecting is gated; deselecting an already selected item always proceeds.
            // Example: item 3 is unselected and canSelect returns true, so it ends selected,
            // onSelected(item, 3) runs and position 3 is redrawn.
            if (!itemMedia.isSelected()) {
                Function0 canSelect = adapter.callbacks.getCanSelect();
                kotlin.jvm.internal.Intrinsics.checkNotNull(canSelect);
                if (!(Boolean)canSelect.invoke()) return;
            }
            itemMedia.setSelected(!itemMedia.isSelected());
            if (itemMedia.isSelected()) {
                Function2 cb = adapter.callbacks.getOnSelected();
                if (cb != null) cb.invoke(itemMedia, position);
            } else {
                Function2 cb = adapter.callbacks.getOnDeselected();
                if (cb != null) cb.invoke(itemMedia, position);
            }
            // The position is read again from the holder rather than reused from the start of the
            // method.
            adapter.notifyItemChanged(holder.getAbsoluteAdapterPosition());
        }
    }

    /**
     * Deselects the item at the given position if it is selected.
     * @param position index
     */
    public final void deselectItem(int position) {
        // Positions at or beyond the item count are ignored. Unlike a click, clearing here does
        // not call onDeselected, so any selection bookkeeping held by the caller must be updated
        // separately.
        if (position >= getItemCount()) return;
        MediaModel selected = (MediaModel) ((IntruderItem) getItem(position)).getContent();
        if (selected != null && selected.isSelected()) {
            MediaModel item = (MediaModel) ((IntruderItem) this.getItem(position)).getContent();
            if (item != null) {
                item.setSelected(false);
            }

            this.notifyItemChanged(position);
        }

    }

    /**
     * Applies the selection deferred by the last item click, then clears it.
     */
    public final void applyPendingSelection() {
        // Nothing happens when no click is pending, and selectedPosition ends at -1 on every path.
        if (this.selectedPosition != -1) {
            MediaModel item = (MediaModel) ((IntruderItem)this.getItem(this.selectedPosition)).getContent();
            // Here position 0 alone selects the camera branch. Neither the media type nor the
            // interceptor is consulted, and a false canSelect falls through to the toggle.
            if (this.selectedPosition == 0) {
                Function0 canSelect = this.callbacks.getCanSelect();
                kotlin.jvm.internal.Intrinsics.checkNotNull(canSelect);
                if ((Boolean)canSelect.invoke()) {
                    Function0 cb = this.callbacks.getOnCameraClick();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(cb);
                    cb.invoke();
                    this.selectedPosition = -1;
                    return;
                }
            }

            // Gated the same way as a click: canSelect is asked only before selecting, and a
            // refusal clears the pending position.
            if (!item.isSelected()) {
                Function0 canSelect = this.callbacks.getCanSelect();
                kotlin.jvm.internal.Intrinsics.checkNotNull(canSelect);
                if (!(Boolean)canSelect.invoke()) {
                    this.selectedPosition = -1;
                    return;
                }
            }

            item.setSelected(!item.isSelected());
            if (item.isSelected()) {
                Function2 cb = this.callbacks.getOnSelected();
                if (cb != null) {
                    cb.invoke(item, this.selectedPosition);
                }
            } else {
                Function2 cb = this.callbacks.getOnDeselected();
                if (cb != null) {
                    cb.invoke(item, this.selectedPosition);
                }
            }

            this.notifyItemChanged(this.selectedPosition);
        }

        this.selectedPosition = -1;
    }

    /**
     * Passes the item and its position to onLongClick when that handler is registered, then
     * returns false to report the long press as not consumed.
     */
    private static final boolean onItemLongClick(ItemViewHolder holder, MediaAdapter adapter, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        int position = holder.getAbsoluteAdapterPosition();
        if (position >= 0) {
            MediaModel itemMedia = (MediaModel) ((IntruderItem) adapter.getItem(position)).getContent();
            if (itemMedia != null) {
                Function2 cb = adapter.callbacks.getOnLongClick();
                if (cb != null) cb.invoke(itemMedia, position);
            }
        }
        return false;
    }

    /**
     * Registration target for the adapter's handlers. Each setter rejects null and replaces any
     * earlier block, and each getter returns null until its block is set. interceptor, canSelect
     * and onCameraClick are checked with checkNotNull on the click paths that use them, while
     * onSelected, onDeselected and onLongClick are optional.
     */
    public static final class Callbacks {
        private Function2 interceptor;
        private Function2 onDeselected;
        private Function2 onLongClick;
        private Function2 onSelected;
        private Function0 canSelect;
        private Function0 onCameraClick;
        private Function1 bindCallback;
        private Function0 permissionCheck;

        public final Function0 getCanSelect() {
            return canSelect;
        }

        public final Function2 getOnLongClick() {
            return onLongClick;
        }

        public final Function0 getPermissionCheck() {
            return permissionCheck;
        }

        public final Function2 getOnDeselected() {
            return onDeselected;
        }

        public final Function2 getOnSelected() {
            return onSelected;
        }

        public final Function1 getBindCallback() {
            return bindCallback;
        }

        public final Function2 getInterceptor() {
            return interceptor;
        }

        public final Function0 getOnCameraClick() {
            return onCameraClick;
        }

        public final void canSelect(Function0<Boolean> block) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
            this.canSelect = block;
        }

        public final void onLongClick(Function2<MediaModel, Integer, kotlin.Unit> block) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
            this.onLongClick = block;
        }

        public final void permissionCheck(Function0<Integer> block) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
            this.permissionCheck = block;
        }

        public final void bindCallback(Function1<MediaModel, Integer> block) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
            this.bindCallback = block;
        }

        public final void onDeselected(Function2<MediaModel, Integer, kotlin.Unit> block) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
            this.onDeselected = block;
        }

        public final void onSelected(Function2<MediaModel, Integer, kotlin.Unit> block) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
            this.onSelected = block;
        }

        public final void interceptor(Function2<MediaModel, Integer, Boolean> block) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
            this.interceptor = block;
        }

        public final void onCameraClick(Function0<kotlin.Unit> block) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
            this.onCameraClick = block;
        }
    }
}

/*
 * Binds one media row to an AlbumFileModel. setItem stores the model and sets dirty bit 0x1, and w
 * sets bit 0x2. When l runs, it takes and clears the flags under the lock. If either bit was set,
 * it reads the modify time, formatted size and file name and writes them to the time, subtitle and
 * title views.
 */
package app.databinding;

import android.view.View;

import com.rallevex.gallery.R;

import app.album2.AlbumFileModel;

public class MediaItemBinding4 extends MediaItemBaseBinding {

    private static final androidx.databinding.o_2.i_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 come from this table. Slots 0 to 3 have no entry and are the root and the
        // three text views cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_media, 4);
        sViewsWithIds.put(R.id.ll_name, 5);
        sViewsWithIds.put(R.id.tv_duration, 6);
        sViewsWithIds.put(R.id.btn_status, 7);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public MediaItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, z(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MediaItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (btn_status) is the first argument and slot 0 is the root. Slots 1, 2 and 3
        // become titleText, timeText and subtitleText.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The four views whose tags are cleared are exactly slots 0 to 3, the indices missing from
        // sViewsWithIds.
        this.root.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        K(root);
        w();
    }

    /**
     * Uses bit 0x2, separate from setItem's bit 0x1. This lets l run for a fresh binding even when
     * no item has been set.
     */
    @Override
    public void w() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        E();
    }

    @Override
    public boolean u() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean A(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The model is stored before the flag is raised, so a pass triggered by the new bit reads the
     * new model.
     */
    @Override
    public void setItem(AlbumFileModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        e(4);
        super.E();
    }

    /**
     * Copying the flags and zeroing them under one lock means a change made during this pass sets
     * a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void l() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long itemModifiedTime = 0;
        java.lang.String itemSubtitle = null;
        java.lang.String itemTitle = null;
        AlbumFileModel item = this.item;

        // Mask 0x3 covers both bits. A fresh binding yields 0x2, and a new item yields 0x1 after
        // an earlier pass or 0x3 before any pass, so each case gives a nonzero test.
        boolean dirtyFlagsAny3 = (dirtyFlags & 0x3L) != 0;
        if (dirtyFlagsAny3) {

                // With a null item the defaults stay in place, so the time adapter receives 0 and
                // both text views receive null.
                if (item != null) {
                    itemModifiedTime = item.getModifyTime();
                    itemSubtitle = item.formatSize();
                    itemTitle = item.getFileName();
                }
        }
        // All three views are written together whenever the mask matched, even if only one model
        // value changed.
        if (dirtyFlagsAny3) {
            com.rallevex.gallery.adapters.BindingAdapters.bindingTimeYearMonthDayWord(this.timeText, itemModifiedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
        }
    }
}

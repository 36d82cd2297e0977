/*
 * Binds an album cover card to an AlbumModel. setItem stores the model, marks bit 0 dirty and
 * requests a rebind; executeBindings later reads the flags, builds a title and a media count from
 * the model and writes them into the two text views. invalidateAll marks bit 1 instead, so the
 * same refresh runs when the whole binding is invalidated. The flags are read and cleared under
 * the binding's lock, so a setItem that arrives during a refresh sets a fresh bit and requests
 * another rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import album.model.AlbumModel;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CoverItemBinding2 extends SimpleItemBaseBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap;

    private long dirtyFlags;

    /**
     * The CardView root lives in slot 0. It is kept here because the base class constructor takes
     * no parameter for it.
     */
    private final CardView cardRoot;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content, 3);
        viewIdMap.put(R.id.iv_cover, 4);
        viewIdMap.put(R.id.iv_selected, 5);
    }

    public CoverItemBinding2(DataBindingComponent component, View view) {
        // Uses six slots: the card root at 0, the two text views filled from their binding tags at
        // 1 and 2, and the id-mapped views at 3 to 5.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewIdMap));

    }

    private CoverItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[3], (ShapeableImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        // The text views carry expressions, so their layout tags are also cleared once mapping is
        // done.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(AlbumModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 0 records that the item changed. It is OR-ed in so that a pending invalidateAll
            // bit is kept.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int imageCount;
        String title;
        int videoCount;
        long dirtyFlags2;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so changes made while
            // the views update are not lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AlbumModel item2 = this.item;
        String subtitle = null;
        // bit 0: item changed, bit 1: everything invalidated
        if ((dirtyFlags2 & 3) != 0) {
            // A null item still refreshes the views: the title becomes null and both counts fall
            // back to 0, so the count string is "0".
            if (item2 != null) {
                imageCount = item2.getImageCount();
                title = item2.getName();
                videoCount = item2.getVideoCount();
            } else {
                title = null;
                imageCount = 0;
                videoCount = 0;
            }
            // Adds images and videos; for example, 3 images and 2 videos give "5".
            subtitle = String.valueOf(imageCount + videoCount);
        } else {
            title = null;
        }
        if ((dirtyFlags2 & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for a full invalidation and replaces any pending bit 0. The mask 3
            // check in executeBindings treats both bits the same way.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

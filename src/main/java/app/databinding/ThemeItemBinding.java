/*
 * Binds a theme item layout with no variables. The constructor finds the background view, icon,
 * status view and theme name by id, and the binding pass writes nothing to them, only clearing the
 * pending flags, so the views are left as the layout defines them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

public class ThemeItemBinding extends ItemAlbumBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four child views map to slots 1–4 by id; the root ConstraintLayout occupies slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final ConstraintLayout mRootView;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.v_status, 3);
        sViewsWithIds.put(R.id.tv_theme_name, 4);
    }

    public ThemeItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ThemeItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed fields; the casts follow the superclass parameter order, which differs
        // from the slot order.
        super(bindingComponent, view, 0
                , (ShapeableImageView) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[3]
                , (View) bindings[1]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags, since there is no value to compute.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Setting bit 1 keeps a binding pending until the first pass runs and clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

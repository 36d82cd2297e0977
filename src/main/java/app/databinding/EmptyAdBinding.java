/*
 * Binds a layout that has no variables and no observed values. The constructor finds its three
 * views, and the binding pass only clears the pending flags, so none of the views is ever set from
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class EmptyAdBinding extends ItemFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * empty_tip and ad_layout are found by id and placed in slots 1 and 2; slot 0 holds the root
     * ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.empty_tip, 1);
        sViewsWithIds.put(R.id.ad_layout, 2);
    }

    public EmptyAdBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private EmptyAdBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed fields, so onFieldChange never requests a rebind. The casts follow the
        // superclass parameter order.
        super(bindingComponent, view, 0
                , (FrameLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[1]
        );
        this.layoutBlog.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, because there is nothing to compute.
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
     * Setting bit 1 keeps hasPendingBindings true until the first pass clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

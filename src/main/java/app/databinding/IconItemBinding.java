/*
 * Binds an icon item layout that declares no variables. The constructor finds the icon image, its
 * frame, a delete button and a name text by id, and the binding pass sets nothing, only clearing
 * the pending flags, so onFieldChange has nothing to report.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

public class IconItemBinding extends WebCommonWebsiteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All four child views are looked up by id and placed in slots 1–4; slot 0 is the root
     * ConstraintLayout, kept in mRootView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final ConstraintLayout mRootView;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.icon_frame, 2);
        sViewsWithIds.put(R.id.btn_delete, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
    }

    public IconItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private IconItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed fields, so no LiveData ever triggers a rebind. The slots are cast in the
        // superclass constructor's parameter order.
        super(bindingComponent, view, 0
                , (MaterialButton) bindings[3]
                , (View) bindings[2]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[4]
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
     * With no variable to read, this pass only clears the flags.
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
     * Setting bit 1 makes hasPendingBindings report true until the first pass clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

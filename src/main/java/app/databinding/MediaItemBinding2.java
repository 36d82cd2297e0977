/*
 * Binds a media item layout. The public constructor walks the inflated tree once with mapBindings,
 * which uses VIEWS to place each view that has an id in a fixed slot. The private constructor then
 * casts those slots into the BaseShapeBinding constructor. No variables are declared, so rebinding
 * only moves a dirty flag: invalidateAll sets it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

public class MediaItemBinding2 extends BaseShapeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each layout id to an array slot. Slot 0 is the root, so the array needs 5 entries: the
     * root plus four ids.
     */
    private static final SparseIntArray VIEWS;

    static {
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.iv_media, 1);
        VIEWS.put(R.id.tv_duration, 2);
        VIEWS.put(R.id.tv_delete_time, 3);
        VIEWS.put(R.id.btn_status, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 1. It is read and written only under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public MediaItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS));
    }

    private MediaItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Passing 0 observed fields means nothing is registered for change tracking, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (ShapeableImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

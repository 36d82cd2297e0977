/*
 * Binds a layout made of a single FrameLayout to FrameBaseBinding. The constructor maps the view
 * tree into one slot, passes that root up as container, clears its tag and requests a rebind. With
 * no variables, the dirty flag only records that a rebind is pending until executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContainerBinding extends FrameBaseBinding {

    private static final IncludedLayouts includes = null;

    /**
     * No ids need mapping, since the only referenced view is the root, which is found in slot 0.
     */
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags;

    public FrameContainerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, includes, viewIdMap));

    }

    private FrameContainerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The single slot must hold a FrameLayout; a different root type in the layout fails this
        // cast at construction.
        super(component, view, 0, (FrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

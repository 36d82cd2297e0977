/*
 * Binds the banner dialog layout to BannerDialogBaseBinding2. It walks the inflated view tree
 * once, using a table from view ids to slot numbers, and passes the views it finds up to the base
 * class. The layout has no variables or expressions, so the dirty flag only tracks whether a
 * rebind has been requested: invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

public class BannerDialogBinding2 extends BannerDialogBaseBinding2 {

    private static final IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is absent because
     * it holds the root view.
     */
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view_bg, 1);
        viewIdMap.put(R.id.iv_banner, 2);
        viewIdMap.put(R.id.btn_cancel, 3);
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.btn_done, 5);
        viewIdMap.put(R.id.btn_done2, 6);
        viewIdMap.put(R.id.v_bottom, 7);
    }

    public BannerDialogBinding2(DataBindingComponent component, View view) {
        // Uses eight slots: the root in slot 0 plus the seven id-mapped views in slots 1 to 7.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, viewIdMap));

    }

    private BannerDialogBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The casts assume the widget types declared in the layout. If a view in the XML changes
        // type, construction throws ClassCastException.
        super(component, view, 0, (MaterialButton) bindings[3], (MaterialButton) bindings[5], (AppCompatButton) bindings[6], (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[2], (AppCompatTextView) bindings[4], (View) bindings[7], (ShapeableImageView) bindings[1]);
        this.dirtyFlags = -1L;
        // Clears the root's layout tag once mapBindings has read it. setRootTag then ties the view
        // to this binding.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so running the bindings only marks them as done, and
        // hasPendingBindings turns false.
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

/*
 * Builds the preview layout's binding the same way: four view ids get slots 1 to 4, mapBindings
 * fills five entries with the root at slot 0, and the constructor casts them into the base fields.
 * A single flag marks pending work: w sets it and calls E, u reports it, and l clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class PreviewBindingImpl extends AbstractPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
    }

    /**
     * -1 is non-zero, so u reports pending work until l runs.
     */
    private long dirtyFlags = -1;

    public PreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of id order to fit the base constructor. bindings[2] holds
        // R.id.line and goes last into line, while bindings[3], the divider, goes third.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (View) bindings[1],
                (View) bindings[3],
                (AppCompatTextView) bindings[4],
                (View) bindings[2]
        );

        this.root.setTag(null);
        K(root);

        w();
    }

    @Override
    protected void l() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean u() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void w() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        E();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}

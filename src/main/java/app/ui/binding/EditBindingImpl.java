/*
 * Builds the binding for the edit layout from an inflated root view. A static table gives eight
 * view ids their slots, mapBindings fills a nine-entry array, and the private constructor casts
 * each slot into the field the base class expects. One flag tracks pending work: w sets it and
 * then calls E, u reports it, and l clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

import com.google.android.material.button.MaterialButton;

public class EditBindingImpl extends AbstractEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots index the array the constructor reads. Slot 0 is absent because it holds the root,
     * so 9 entries serve 8 ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.label_title, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.button, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.label_subtitle, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }

    /**
     * -1 is non-zero, so u reports pending work from creation until l clears it.
     */
    private long dirtyFlags = -1;

    public EditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * For example, R.id.title is registered as slot 2, so bindings[2] becomes the title input. If
     * the table and these indexes drift apart, a cast fails at runtime or a field holds the wrong
     * view.
     */
    private EditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[5],
                (ConstraintLayout) bindings[0],
                (AppCompatEditText) bindings[2],
                (AppCompatEditText) bindings[4],
                (AppCompatImageView) bindings[6],
                (ProgressBar) bindings[8],
                (View) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[7]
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
        // Always false, since there are no observed variables; this matches the local field count
        // of 0 passed to the superclass.
        return false;
    }
}

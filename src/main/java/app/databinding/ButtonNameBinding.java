/*
 * Binds a small layout with a button and a name text and no data variables. The superclass
 * receives those two views from slots 1 and 2. The root view from slot 0 is kept in a private
 * field here, and the dirty-flag methods only track a pending pass.
 */
package app.databinding;

import android.view.View;

import com.rallevex.gallery.R;

public class ButtonNameBinding extends EmailSelectBinding {

    private static final androidx.databinding.o_2.i_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn, 1);
        sViewsWithIds.put(R.id.name, 2);
    }
    /**
     * The root is stored in this class because the superclass constructor takes only the button
     * and the text view. It is assigned from slot 0 after super returns.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ButtonNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 matches slots 0 through 2: the root plus the two entries in sViewsWithIds.
        this(bindingComponent, root, z(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // This must follow the super call, since a field of this class cannot be assigned before
        // the superclass constructor has run.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);

        K(root);
        w();
    }

    @Override
    public void w() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    protected void l() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

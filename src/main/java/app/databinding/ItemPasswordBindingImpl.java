/*
 * Concrete password row binding that casts four view slots: the ConstraintLayout at 0, the title
 * at 1, edit at 2 and delete at 3. No data is bound, so a refresh pass only clears the dirty word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;

public class ItemPasswordBindingImpl extends ItemPasswordBinding {
    private static final androidx.databinding.o_2.i_2 includes = null;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    /**
     * Keeps the slot 0 layout, whose tag the constructor clears.
     */
    private final ConstraintLayout root;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.btn_edit, 2);
        viewIdMap.put(R.id.btn_delete, 3);
    }

    public ItemPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.o_2.z(bindingComponent, root, 4, includes, viewIdMap));
    }

    private ItemPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes delete, edit and title in that order, so slot 3 comes first.
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (MaterialButton) bindings[2], (AppCompatTextView) bindings[1]);
        // Every bit is set, then w() replaces the word with 1 before construction ends.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        K(root);
        w();
    }

    @Override // androidx.databinding.o_2
    protected void l() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.o_2
    public boolean u() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns bit 1 rather than OR-ing it; since this is the only bit the binding uses, no pending
     * work is lost.
     */
    @Override // androidx.databinding.o_2
    public void w() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        E();
    }

    /**
     * Always false, so observed changes never trigger a rebind.
     */
    @Override // androidx.databinding.o_2
    protected boolean A(int index, Object obj, int labelSharpKeyId) {
        return false;
    }
}

/*
 * Concrete ad container binding that casts two view slots into typed fields and keeps a dirty
 * word, but binds no data, so a refresh pass only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.rallevex.gallery.R;

public class AdContainerBindingImpl extends AdContainerBinding {
    private static final androidx.databinding.o_2.i_2 includes = null;
    /**
     * Maps ad_layout to slot 1; slot 0 holds the CardView that the constructor casts separately.
     */
    private static final SparseIntArray viewIdMap;
    private final CardView cardView;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ad_layout, 1);
    }

    public AdContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 2 slots: 0 for the CardView and 1 for adLayout.
        this(bindingComponent, root, androidx.databinding.o_2.z(bindingComponent, root, 2, includes, viewIdMap));
    }

    private AdContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        // Every bit set here is replaced by 1 when w() runs at the end of the constructor.
        this.dirtyFlags = -1L;
        CardView cardView = (CardView) bindings[0];
        this.cardView = cardView;
        cardView.setTag(null);
        K(root);
        w();
    }

    /**
     * Reads no model, so a pass only zeroes the flags under the instance lock.
     */
    @Override // androidx.databinding.o_2
    protected void l() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * True while any bit is set; l() is the only place the word returns to zero.
     */
    @Override // androidx.databinding.o_2
    public boolean u() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.o_2
    public void w() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        E();
    }

    /**
     * Always false, so no observed change can mark this binding dirty.
     */
    @Override // androidx.databinding.o_2
    protected boolean A(int index, Object obj, int labelSharpKeyId) {
        return false;
    }
}

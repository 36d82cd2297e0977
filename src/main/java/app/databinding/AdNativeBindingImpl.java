/*
 * Concrete binding for a native ad row that fills the seven view fields of ItemRowBaseBinding from
 * a bindings array, with the ConstraintLayout root in slot 0 and the ad views in slots 1 to 6. It
 * binds no data, so w() sets bit 1 and a refresh pass only clears it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallevex.gallery.R;

public class AdNativeBindingImpl extends ItemRowBaseBinding {
    private static final androidx.databinding.o_2.i_2 includes = null;
    /**
     * Numbering here differs from the superclass argument order; for example slot 5,
     * ad_attribution, is passed second as an AppCompatTextView, so a new id needs both an entry
     * here and a matching cast.
     */
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ad_app_icon, 1);
        viewIdMap.put(R.id.title_text_view, 2);
        viewIdMap.put(R.id.ad_stars, 3);
        viewIdMap.put(R.id.ad_call_to_action, 4);
        viewIdMap.put(R.id.ad_attribution, 5);
        viewIdMap.put(R.id.ad_options_view, 6);
    }

    public AdNativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the six mapped ids.
        this(bindingComponent, root, androidx.databinding.o_2.z(bindingComponent, root, 7, includes, viewIdMap));
    }

    private AdNativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[5], (MotionButton) bindings[4], (LinearLayout) bindings[6], (FrameLayout) bindings[3], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        K(root);
        w();
    }

    @Override // androidx.databinding.o_2
    protected void l() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns true while any dirty bit is set; only l() clears them.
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
     * Always false, so no observed value change can request a rebind.
     */
    @Override // androidx.databinding.o_2
    protected boolean A(int index, Object obj, int labelSharpKeyId) {
        return false;
    }
}

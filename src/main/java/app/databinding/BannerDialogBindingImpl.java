/*
 * Concrete banner dialog binding that casts eight view slots into the BannerDialogBinding3 fields,
 * with the ConstraintLayout container in slot 0. It holds no bound variables, so w() sets bit 1
 * and a refresh pass only zeroes the dirty word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

public class BannerDialogBindingImpl extends BannerDialogBinding3 {
    private static final androidx.databinding.o_2.i_2 includes = null;
    /**
     * Ids map to slots 1 to 7; the constructor casts slot 1 to viewBg and slot 7 to vBottom, so
     * adding a view needs both a slot here and a matching cast.
     */
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.view_bg, 1);
        viewIdMap.put(R.id.iv_banner, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.tv_tip, 4);
        viewIdMap.put(R.id.btn_done, 5);
        viewIdMap.put(R.id.btn_done2, 6);
        viewIdMap.put(R.id.v_bottom, 7);
    }

    public BannerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the container at 0 plus seven mapped ids.
        this(bindingComponent, root, androidx.databinding.o_2.z(bindingComponent, root, 8, includes, viewIdMap));
    }

    private BannerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[5], (AppCompatButton) bindings[6], (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (View) bindings[7], (ShapeableImageView) bindings[1]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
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
     * True while any dirty bit remains set.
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
     * Always false; with a local field count of 0 there is no observed field to report.
     */
    @Override // androidx.databinding.o_2
    protected boolean A(int index, Object obj, int labelSharpKeyId) {
        return false;
    }
}

/*
 * Binds the banner dialog layout, which has no data variables. A static table assigns slots 1 to
 * 7, and the constructor builds the slot array, casts each slot to its widget type and passes the
 * views up. The dirty flag only records that a pass is pending, and l clears it without touching a
 * view.
 */
package app.databinding;

import android.view.View;

import com.rallevex.gallery.R;

public class BannerDialogBinding extends BannerDialogBaseBinding {

    private static final androidx.databinding.o_2.i_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is absent from this table and is read as the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.iv_banner, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.btn_done, 5);
        sViewsWithIds.put(R.id.btn_done2, 6);
        sViewsWithIds.put(R.id.v_bottom, 7);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BannerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 covers slots 0 through 7, the indices read in the private constructor.
        this(bindingComponent, root, z(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BannerDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0, which is consistent with A returning false. Slot 3
        // (btn_cancel) fills the first argument, and slot 1 (view_bg) fills the last.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // The root is the only view whose tag is cleared; slot 0 is the one index with no table
        // entry.
        this.root.setTag(null);

        K(root);
        w();
    }

    /**
     * Sets the flags to 0x1 under the lock before calling E, so u reports pending work.
     */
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

    /**
     * With no observed fields, every change notification is reported as unhandled.
     */
    @Override
    protected boolean A(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags so u returns false. No view state depends on this pass.
     */
    @Override
    protected void l() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

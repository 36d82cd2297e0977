/*
 * Binds the theme dialog layout, which has no data variables. A static table gives thirteen view
 * ids slots 1 to 13, the public constructor builds the slot array from the root, and the private
 * one casts each slot and passes all fourteen views up. The dirty flag only records a pending
 * pass, and l clears it without changing any view.
 */
package app.databinding;

import android.view.View;

import com.rallevex.gallery.R;

public class ThemeDialogBinding extends ThemeDialogBaseBinding {

    private static final androidx.databinding.o_2.i_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 has no entry here and is read as the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.iv_banner_bg, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.icon_theme_logo_tip, 5);
        sViewsWithIds.put(R.id.guideline1, 6);
        sViewsWithIds.put(R.id.tv_security_improvement, 7);
        sViewsWithIds.put(R.id.iv_security_improvement, 8);
        sViewsWithIds.put(R.id.layout_done, 9);
        sViewsWithIds.put(R.id.tv_subscribe, 10);
        sViewsWithIds.put(R.id.v_flash, 11);
        sViewsWithIds.put(R.id.tv_subscribe_tip, 12);
        sViewsWithIds.put(R.id.v_bottom, 13);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ThemeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 14 covers slots 0 through 13, all of which are read in the private constructor.
        this(bindingComponent, root, z(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ThemeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0, which is consistent with A returning false. For example,
        // slot 6 (guideline1) is cast to Guideline, and slot 1 (view_bg) is the last argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[1]
            );
        // Only the root's tag is cleared, and slot 0 is the one index with no table entry.
        this.root.setTag(null);

        K(root);
        w();
    }

    /**
     * Sets the flags to 0x1 under the lock and then calls E, leaving u to report true until l
     * runs.
     */
    @Override
    public void w() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        E();
    }

    /**
     * The read happens under the same lock that w and l use to write the flags.
     */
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
     * With no observed fields, every notification returns false.
     */
    @Override
    protected boolean A(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flags is the whole pass, since no view here is driven by data.
     */
    @Override
    protected void l() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

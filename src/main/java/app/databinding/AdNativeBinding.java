/*
 * Binds a native ad layout that has no data variables. A static table gives nine view ids their
 * slot numbers, and the public constructor builds a slot array from the root view. The typed views
 * from that array go to the superclass. The dirty-flag methods only track whether a pass is
 * pending; l writes nothing to any view.
 */
package app.databinding;

import android.view.View;

import com.rallevex.gallery.R;

public class AdNativeBinding extends AdContentBinding {

    private static final androidx.databinding.o_2.i_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This table fills slots 1 to 9. Slot 0 has no entry here and holds the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 1);
        sViewsWithIds.put(R.id.ad_app_icon, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.ad_options_view, 4);
        sViewsWithIds.put(R.id.ad_advertiser, 5);
        sViewsWithIds.put(R.id.ad_media_layout, 6);
        sViewsWithIds.put(R.id.ad_call_to_action, 7);
        sViewsWithIds.put(R.id.ad_body, 8);
        sViewsWithIds.put(R.id.ad_attribution, 9);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public AdNativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 10 passed along equals the number of slots the private constructor reads, indices 0
        // through 9.
        this(bindingComponent, root, z(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdNativeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is this binding's count of observed fields, which matches A returning false every
        // time. Slot order differs from argument order: for example, slot 5 (ad_advertiser) is the
        // first view passed and slot 0 is the root layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.utils.widget.MotionButton) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Only the root's tag is cleared, and slot 0 is the only index missing from sViewsWithIds.
        this.rootLayout.setTag(null);

        K(root);
        w();
    }

    /**
     * Overwrites the initial all-ones value with just bit 0x1 under the lock, then calls E.
     */
    @Override
    public void w() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        E();
    }

    /**
     * Returns true while any dirty bit is set. It reads under the same lock that w and l use.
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
     * No fields are observed, so every change notification is ignored.
     */
    @Override
    protected boolean A(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0, so u returns false afterwards.
     */
    @Override
    protected void l() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

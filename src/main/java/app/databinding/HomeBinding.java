/*
 * Binds a home screen layout. A static table gives each view id an array slot, the public
 * constructor collects the views into an array, and the private constructor casts each slot to its
 * view type for the parent's fields. A single dirty-flag word tracks whether a rebind is pending:
 * it starts at -1, w sets it to 1, and l clears it. No variables or observables are bound, so A
 * returns false for any change notification.
 */
package app.databinding;

import android.view.View;

public class HomeBinding extends GalleryFragmentBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.o_2.i_2 includedLayouts;
    /**
     * Slots run from 1 to 19 and slot 0 holds the root view, which is why the array size passed
     * below is 20.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.rallevex.gallery.R.id.ad_media_layout, 1);
        viewIdMap.put(com.rallevex.gallery.R.id.toolbar, 2);
        viewIdMap.put(com.rallevex.gallery.R.id.btn_settings, 3);
        viewIdMap.put(com.rallevex.gallery.R.id.view_setting_badge, 4);
        viewIdMap.put(com.rallevex.gallery.R.id.tv_title, 5);
        viewIdMap.put(com.rallevex.gallery.R.id.btn_vip, 6);
        viewIdMap.put(com.rallevex.gallery.R.id.layout_flash, 7);
        viewIdMap.put(com.rallevex.gallery.R.id.v_flash, 8);
        viewIdMap.put(com.rallevex.gallery.R.id.btn_add, 9);
        viewIdMap.put(com.rallevex.gallery.R.id.btn_intruders, 10);
        viewIdMap.put(com.rallevex.gallery.R.id.line1, 11);
        viewIdMap.put(com.rallevex.gallery.R.id.btn_cloud_sync, 12);
        viewIdMap.put(com.rallevex.gallery.R.id.progress_cloud_sync, 13);
        viewIdMap.put(com.rallevex.gallery.R.id.recycler, 14);
        viewIdMap.put(com.rallevex.gallery.R.id.empty_tip, 15);
        viewIdMap.put(com.rallevex.gallery.R.id.btn_recycle_bin, 16);
        viewIdMap.put(com.rallevex.gallery.R.id.tv_recycle_bin, 17);
        viewIdMap.put(com.rallevex.gallery.R.id.ad_container, 18);
        viewIdMap.put(com.rallevex.gallery.R.id.progress_bar, 19);
    }
    /**
     * Starting at -1 sets every bit, so u reports pending work even before w first runs.
     */
    private long mDirtyFlags = -1L;

    public HomeBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 20 must cover every slot that the private constructor reads, up to bindings[19], so
        // it has to grow whenever an id is added to viewIdMap with a higher slot.
        this(bindingComponent, root, androidx.databinding.o_2.z(bindingComponent, root, 20, includedLayouts, viewIdMap));
    }
    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, which matches A always returning false.
        // Argument order follows the parent's parameter list, so slot and type pairs, such as
        // bindings[18] as the ad container FrameLayout, must stay in this sequence.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[13]
            , (com.rallevex.base.view.DragRecyclerview) bindings[14]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            );
        this.groupRoot.setTag(null);
        K(root);
        // Calling w last marks the binding dirty only after every view field has been assigned.
        w();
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
    public void w() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        E();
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

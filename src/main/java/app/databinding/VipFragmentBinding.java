/*
 * Concrete binding for the layout whose fields VipBaseBinding declares: it maps the views into 48
 * slots, holds one view model, and keeps the toolbar layout in step with that model's selected
 * tab. A change arrives either through setViewModel or through the selectedTab LiveData via
 * onFieldChange, and each sets a bit in mDirtyFlags that leads to a rebind. executeBindings then
 * takes the flags, re-registers the LiveData, unboxes its value and passes it to
 * BindingAdapters.bindToolbarTop. After construction, every read or write of the flags happens
 * under this object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VipFragmentBinding extends VipBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the include table is null. The id table fills slots 2
        // through 47, leaving 0 and 1 for the root and the toolbar layout, whose tags the
        // constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rallevex.gallery.R.id.iv_top_bg, 2);
        sViewsWithIds.put(com.rallevex.gallery.R.id.iv_top_bg_light, 3);
        sViewsWithIds.put(com.rallevex.gallery.R.id.toolbar_bg, 4);
        sViewsWithIds.put(com.rallevex.gallery.R.id.btn_back, 5);
        sViewsWithIds.put(com.rallevex.gallery.R.id.tv_title, 6);
        sViewsWithIds.put(com.rallevex.gallery.R.id.btn_restore, 7);
        sViewsWithIds.put(com.rallevex.gallery.R.id.bottom_bg, 8);
        sViewsWithIds.put(com.rallevex.gallery.R.id.scrollView, 9);
        sViewsWithIds.put(com.rallevex.gallery.R.id.layout_subscribe1, 10);
        sViewsWithIds.put(com.rallevex.gallery.R.id.space1, 11);
        sViewsWithIds.put(com.rallevex.gallery.R.id.layout_title, 12);
        sViewsWithIds.put(com.rallevex.gallery.R.id.iv_banner, 13);
        sViewsWithIds.put(com.rallevex.gallery.R.id.tv_vip_title, 14);
        sViewsWithIds.put(com.rallevex.gallery.R.id.tv_vip_tip, 15);
        sViewsWithIds.put(com.rallevex.gallery.R.id.tv_vip_member_tip, 16);
        sViewsWithIds.put(com.rallevex.gallery.R.id.space2, 17);
        sViewsWithIds.put(com.rallevex.gallery.R.id.space3, 18);
        sViewsWithIds.put(com.rallevex.gallery.R.id.benefits_bg, 19);
        sViewsWithIds.put(com.rallevex.gallery.R.id.tv_benefits_title, 20);
        sViewsWithIds.put(com.rallevex.gallery.R.id.space4, 21);
        sViewsWithIds.put(com.rallevex.gallery.R.id.benefits1, 22);
        sViewsWithIds.put(com.rallevex.gallery.R.id.benefits2, 23);
        sViewsWithIds.put(com.rallevex.gallery.R.id.benefits3, 24);
        sViewsWithIds.put(com.rallevex.gallery.R.id.benefits4, 25);
        sViewsWithIds.put(com.rallevex.gallery.R.id.space5, 26);
        sViewsWithIds.put(com.rallevex.gallery.R.id.benefits5, 27);
        sViewsWithIds.put(com.rallevex.gallery.R.id.benefits6, 28);
        sViewsWithIds.put(com.rallevex.gallery.R.id.benefits7, 29);
        sViewsWithIds.put(com.rallevex.gallery.R.id.benefits_more, 30);
        sViewsWithIds.put(com.rallevex.gallery.R.id.space6, 31);
        sViewsWithIds.put(com.rallevex.gallery.R.id.space9, 32);
        sViewsWithIds.put(com.rallevex.gallery.R.id.rv_vip, 33);
        sViewsWithIds.put(com.rallevex.gallery.R.id.space10, 34);
        sViewsWithIds.put(com.rallevex.gallery.R.id.btn_subscribe, 35);
        sViewsWithIds.put(com.rallevex.gallery.R.id.bg_btn_subscribe, 36);
        sViewsWithIds.put(com.rallevex.gallery.R.id.tv_subscribe, 37);
        sViewsWithIds.put(com.rallevex.gallery.R.id.v_flash, 38);
        sViewsWithIds.put(com.rallevex.gallery.R.id.space11, 39);
        sViewsWithIds.put(com.rallevex.gallery.R.id.tv_vip_subscribe_tip, 40);
        sViewsWithIds.put(com.rallevex.gallery.R.id.space12, 41);
        sViewsWithIds.put(com.rallevex.gallery.R.id.space13, 42);
        sViewsWithIds.put(com.rallevex.gallery.R.id.v_terms_bg, 43);
        sViewsWithIds.put(com.rallevex.gallery.R.id.tv_vip_terms, 44);
        sViewsWithIds.put(com.rallevex.gallery.R.id.tv_vip_terms_content2, 45);
        sViewsWithIds.put(com.rallevex.gallery.R.id.space14, 46);
        sViewsWithIds.put(com.rallevex.gallery.R.id.space15, 47);
    }

    /**
     * Takes a root view that already holds the inflated views. mapBindings walks it once and fills
     * a 48-element array, which the private constructor unpacks.
     */
    public VipFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private VipFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count is 1 because only the selectedTab LiveData is observed. Each of the 48 slots
        // is passed exactly once, reordered to VipBaseBinding's parameters; for example, slot 22
        // (benefits1) is the first argument and slot 0, the root, is the fifteenth.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[36]
            , (android.view.View) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[11]
            , (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[34]
            , (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[39]
            , (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[41]
            , (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[42]
            , (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[46]
            , (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[47]
            , (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[17]
            , (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[18]
            , (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[21]
            , (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[26]
            , (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[31]
            , (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[43]
            );
        // Clears the tags on the two views found by tag. setRootTag then stores this binding on
        // the root, so it can be found from the view.
        this.rootLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with the full-rebind bit and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR, because bit 2 alone already passes the 0x7 mask in
        // executeBindings (0x4 & 0x7 = 4).
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll, setViewModel or a LiveData change until executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than 8 returns false and leaves the binding untouched. A non-VipViewModel
     * object for id 8 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding id of viewModel
        if (8 == variableId) {
            setViewModel((com.rallevex.gallery.ui.vip.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before bit 1 is set under the lock, so a rebind that takes the flags
     * afterwards also sees the new model. notifyPropertyChanged(8) informs listeners on this
     * binding, and requestRebind schedules executeBindings.
     */
    @Override
    public void setViewModel(@Nullable com.rallevex.gallery.ui.vip.VipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Local field 0 is the selectedTab LiveData registered in executeBindings. A true return makes
     * the base class schedule a rebind, and any other local field id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTab((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTab(androidx.lifecycle.MutableLiveData ViewModelSelectedTab, int fieldId) {
        // 0 is the id of BR._all, a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works on a snapshot of the flags, taken and cleared under the lock. A change that arrives
     * during the pass sets a new bit and is handled by the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null view model: no LiveData to observe, and tab 0.
        androidx.lifecycle.LiveData viewModelSelectedTab = null;
        int viewModelSelectedTabGetValue = 0;
        com.rallevex.gallery.ui.vip.VipViewModel viewModel = mViewModel;

        // 0x7 covers bits 0 to 2, so a new tab value, a new view model or invalidateAll each cause
        // the LiveData to be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedTab
                    viewModelSelectedTab = viewModel.getSelectedTab();
                }
                // Moves observation of local field 0 to the current LiveData, so a later tab
                // change calls onFieldChange. With null, any LiveData observed before is dropped.
                updateLiveDataRegistration(0, viewModelSelectedTab);


                // read the current value of viewModel.selectedTab, 0 when absent
                viewModelSelectedTabGetValue = safeUnbox(viewModelSelectedTab != null ? (java.lang.Integer) viewModelSelectedTab.getValue() : null);
        }
        // Uses the same mask as above, so the adapter runs on every pass that read the tab. For
        // example, if selectedTab holds 2, the call is bindToolbarTop(toolbarLayout, 2); if it
        // holds null or there is no model, the value is 0.
        if ((dirtyFlags & 0x7L) != 0) {

            com.rallevex.gallery.adapters.BindingAdapters.bindToolbarTop(this.toolbarLayout, viewModelSelectedTabGetValue);
        }
    }
    // bit 0: selected tab changed, bit 1: view model changed, bit 2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

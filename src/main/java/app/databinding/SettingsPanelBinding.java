/*
 * Binds a settings panel to an AppConfig view model through one observed LiveData holding a
 * Boolean, read via getFakeSpace. Three sources set separate dirty bits: setViewModel sets 0x2, a
 * slot-0 notification handled in A sets 0x1, and w sets 0x4. l takes and clears the bits under the
 * lock and redraws when any of the three is set. The Boolean then decides the visibility passed
 * for four views and which of two string resources the summary text shows.
 */
package app.databinding;

import android.view.View;

import com.rallevex.gallery.R;

import app.cloudsync2.AppConfig;

public class SettingsPanelBinding extends SwitchProfileBinding {

    private static final androidx.databinding.o_2.i_2 sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 21 come from this table. Slots 0 to 5 have no entry and are read as plain
        // slot indices in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 6);
        sViewsWithIds.put(R.id.top_fg, 7);
        sViewsWithIds.put(R.id.ll_toolbar, 8);
        sViewsWithIds.put(R.id.btn_exit, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.logo, 11);
        sViewsWithIds.put(R.id.tv_tip, 12);
        sViewsWithIds.put(R.id.bg_bottom, 13);
        sViewsWithIds.put(R.id.setting_content, 14);
        sViewsWithIds.put(R.id.bg_enable, 15);
        sViewsWithIds.put(R.id.switch_fake_space, 16);
        sViewsWithIds.put(R.id.tip_content, 17);
        sViewsWithIds.put(R.id.iv_tip_icon, 18);
        sViewsWithIds.put(R.id.iv_tip_title, 19);
        sViewsWithIds.put(R.id.btn_start_now, 20);
        sViewsWithIds.put(R.id.v_vip_tag, 21);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public SettingsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 22 covers slots 0 through 21, the range read in the private constructor.
        this(bindingComponent, root, z(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SettingsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, and slot 0 is the LiveData handled in A. Argument
        // order is unrelated to slot order: slot 13 comes first and slot 21 comes last.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.rallevex.base.view.UserSwitch2) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[21]
            );
        // Six fields are cleared here, and slots 0 to 5 are the six indices with no entry in
        // sViewsWithIds.
        this.cancelButton.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.summaryText.setTag(null);
        this.detailText.setTag(null);
        this.actionText.setTag(null);

        K(root);
        w();
    }

    /**
     * Bit 0x4 marks a pass requested by w and is distinct from the view-model bit 0x2 and the
     * LiveData bit 0x1.
     */
    @Override
    public void w() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Only localFieldId 0 is handled. Any other id falls through and returns false.
     */
    @Override
    protected boolean A(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. It sets bit 0x1 under the lock and returns true, and any
     * other fieldId leaves the flags untouched and returns false.
     */
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The view model is stored before bit 0x2 is raised, so the next pass reads the new model.
     */
    @Override
    public void setViewModel(AppConfig ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        e(6);
        super.E();
    }

    /**
     * The flags are swapped out under the lock, so a notification that arrives during this pass
     * sets a bit for the next pass.
     */
    @Override
    protected void l() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnable = null;
        int viewModelEnableValue1 = 0;
        AppConfig viewModel = this.viewModel;
        java.lang.Boolean viewModelEnableValue = null;
        boolean viewModelEnableGetValue = false;

        // Any of bits 0x1, 0x2 or 0x4 triggers the pass. For example, flags of 0x4 after
        // construction pass the test before a view model has been set.
        boolean dirtyFlagsAny7 = (dirtyFlags & 0x7L) != 0;
        if (dirtyFlagsAny7) {

                // With a null view model, viewModelEnable stays null, so the getValue read below
                // is skipped and the value stays null.
                if (viewModel != null) {
                    // read viewModel.enable
                    viewModelEnable = viewModel.getFakeSpace();
                }
                // Slot 0 here is the same id that A routes to onChangeLiveData.
                M(0, viewModelEnable);

                if (viewModelEnable != null) {
                    // read viewModel.enable.getValue()
                    viewModelEnableValue = viewModelEnable.getValue();
                }

                viewModelEnableGetValue = androidx.databinding.o_2.H(viewModelEnableValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelEnableGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // A true result picks R.string.enabled and false picks R.string.not_enabled.
                // summaryText later receives the resource id, not a string.
                viewModelEnableValue1 = ((viewModelEnableGetValue) ? (R.string.enabled) : (R.string.not_enabled));
        }
        // The same boolean is passed to bindingVisible for all four views, so they change
        // together, and summaryText is set in the same pass.
        if ((dirtyFlags & 0x7L) != 0) {
            com.rallevex.gallery.adapters.BindingAdapters.bindingVisible(this.cancelButton, viewModelEnableGetValue);
            com.rallevex.gallery.adapters.BindingAdapters.bindingVisible(this.subtitleText, viewModelEnableGetValue);
            this.summaryText.setText(viewModelEnableValue1);
            com.rallevex.gallery.adapters.BindingAdapters.bindingVisible(this.detailText, viewModelEnableGetValue);
            com.rallevex.gallery.adapters.BindingAdapters.bindingVisible(this.actionText, viewModelEnableGetValue);
        }
    }
}

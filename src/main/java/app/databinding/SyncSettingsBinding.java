/*
 * Binds a sync settings layout made of many views plus one included loading layout, whose binding
 * it observes and drives. The constructor maps 59 slots: the root in slot 0, the include in slot 1
 * and the tagged views in slots 2 to 58. It hands them to the parent, links the include as a
 * contained binding and queues a rebind. From then on, invalidation, pending checks, binding
 * passes and the lifecycle owner are all forwarded to loadingInclude, so the include stays in step
 * with this binding. No variables are bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.rallevex.base.view.UserSwitch2;
import com.rallevex.gallery.R;

public class SyncSettingsBinding extends SettingsBinding2 {
    /**
     * Sized at 59 so it covers every slot from 0 through 58.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(59);

    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Declares that the view in slot 0 contains one include, the include_loading2 layout,
        // whose binding is placed in slot 1.
        INCLUDES.setIncludes(0, new String[]{"include_loading2"},
            new int[]{1},
            new int[]{R.layout.include_loading2});

        // Tagged views start at slot 2 because slot 0 is the root and slot 1 is taken by the
        // include.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.top_bg, 2);
        VIEWS_WITH_IDS.put(R.id.line_top, 3);
        VIEWS_WITH_IDS.put(R.id.top_bg_icon, 4);
        VIEWS_WITH_IDS.put(R.id.ll_toolbar, 5);
        VIEWS_WITH_IDS.put(R.id.btn_exit, 6);
        VIEWS_WITH_IDS.put(R.id.tv_title, 7);
        VIEWS_WITH_IDS.put(R.id.setting_content, 8);
        VIEWS_WITH_IDS.put(R.id.line_1, 9);
        VIEWS_WITH_IDS.put(R.id.storage_bg, 10);
        VIEWS_WITH_IDS.put(R.id.line_storage, 11);
        VIEWS_WITH_IDS.put(R.id.storage_bg_center, 12);
        VIEWS_WITH_IDS.put(R.id.tv_used_space, 13);
        VIEWS_WITH_IDS.put(R.id.tv_used_space_title, 14);
        VIEWS_WITH_IDS.put(R.id.tv_remaining_space, 15);
        VIEWS_WITH_IDS.put(R.id.tv_remaining_space_title, 16);
        VIEWS_WITH_IDS.put(R.id.view_closed_no_new_file, 17);
        VIEWS_WITH_IDS.put(R.id.view_unsynced, 18);
        VIEWS_WITH_IDS.put(R.id.tv_unsynced_title, 19);
        VIEWS_WITH_IDS.put(R.id.tv_unsynced_tip, 20);
        VIEWS_WITH_IDS.put(R.id.btn_sync, 21);
        VIEWS_WITH_IDS.put(R.id.view_opened_no_file, 22);
        VIEWS_WITH_IDS.put(R.id.view_syncing, 23);
        VIEWS_WITH_IDS.put(R.id.tv_syncing, 24);
        VIEWS_WITH_IDS.put(R.id.progressbar_syncing, 25);
        VIEWS_WITH_IDS.put(R.id.view_cloud_full, 26);
        VIEWS_WITH_IDS.put(R.id.icon_cloud_full, 27);
        VIEWS_WITH_IDS.put(R.id.tv_cloud_full_title, 28);
        VIEWS_WITH_IDS.put(R.id.tv_cloud_full_tip, 29);
        VIEWS_WITH_IDS.put(R.id.view_phone_full, 30);
        VIEWS_WITH_IDS.put(R.id.tv_phone_full_title, 31);
        VIEWS_WITH_IDS.put(R.id.tv_phone_full_tip, 32);
        VIEWS_WITH_IDS.put(R.id.icon_phone_full, 33);
        VIEWS_WITH_IDS.put(R.id.view_network_disconnect, 34);
        VIEWS_WITH_IDS.put(R.id.tv_network_disconnect_title, 35);
        VIEWS_WITH_IDS.put(R.id.tv_network_disconnect_tip, 36);
        VIEWS_WITH_IDS.put(R.id.icon_network_disconnect, 37);
        VIEWS_WITH_IDS.put(R.id.view_auth_exception, 38);
        VIEWS_WITH_IDS.put(R.id.tv_auth_exception_title, 39);
        VIEWS_WITH_IDS.put(R.id.tv_auth_exception_tip, 40);
        VIEWS_WITH_IDS.put(R.id.icon_auth_exception, 41);
        VIEWS_WITH_IDS.put(R.id.view_subscription, 42);
        VIEWS_WITH_IDS.put(R.id.btn_renew, 43);
        VIEWS_WITH_IDS.put(R.id.view_synced, 44);
        VIEWS_WITH_IDS.put(R.id.tv_synced_title, 45);
        VIEWS_WITH_IDS.put(R.id.tv_synced_tip, 46);
        VIEWS_WITH_IDS.put(R.id.icon_synced, 47);
        VIEWS_WITH_IDS.put(R.id.view_sync, 48);
        VIEWS_WITH_IDS.put(R.id.tv_sync, 49);
        VIEWS_WITH_IDS.put(R.id.switch_sync, 50);
        VIEWS_WITH_IDS.put(R.id.view_wifi, 51);
        VIEWS_WITH_IDS.put(R.id.tv_wifi_title, 52);
        VIEWS_WITH_IDS.put(R.id.tv_wifi_tip, 53);
        VIEWS_WITH_IDS.put(R.id.switch_wifi, 54);
        VIEWS_WITH_IDS.put(R.id.btn_sync_account, 55);
        VIEWS_WITH_IDS.put(R.id.tv_sync_account_title, 56);
        VIEWS_WITH_IDS.put(R.id.tv_sync_account, 57);
        VIEWS_WITH_IDS.put(R.id.line_bottom, 58);
    }

    /**
     * Bit 0x1 marks a change reported by the include, and bit 0x2 marks a full invalidation. -1
     * sets every bit, so a rebind counts as pending from the start.
     */
    private long mDirtyFlags = -1;

    public SyncSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Index 0 is the only observed field, the included binding, which matches the local field
        // count of 1 passed to the parent.
        switch (index) {

            case 0 :
                return onIncludeChanged((BaseLoadingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludeChanged(BaseLoadingBinding include, int fieldId) {
        // Only fieldId 0 marks this binding dirty. For example, flags of 0x2 become 0x2 | 0x1 =
        // 0x3, and returning true reports that the change needs a rebind. Any other fieldId
        // returns false and leaves the flags as they were.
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

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the include's own observers follow the same lifecycle as this
        // binding.
        loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the include is bound. A change reported
        // during executeBindingsOn therefore sets a bit again and is kept for the next pass.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }

        // Runs the include's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(loadingInclude);
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // The assignment replaces any earlier bits with 0x2. The include is invalidated as
            // well, so both rebind together.
            mDirtyFlags = 0x2L;
        }
        loadingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the include counts as pending for this binding even when this binding's
        // own flags are 0.
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    private SyncSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] lvs) {
        // Slot 1 is cast to BaseLoadingBinding, the include's binding. Every other slot must hold
        // the view type cast here, or the constructor throws ClassCastException. The local field
        // count of 1 reserves the observed field that the include uses.
        super(bindingComponent, root, 1, (AppCompatImageView) lvs[6], (MaterialButton) lvs[43], (MaterialButton) lvs[21], (MaterialButton) lvs[55], (ConstraintLayout) lvs[0], (AppCompatImageView) lvs[41], (AppCompatImageView) lvs[27], (AppCompatImageView) lvs[37], (AppCompatImageView) lvs[33], (AppCompatImageView) lvs[47], (View) lvs[9], (View) lvs[58], (ConstraintLayout) lvs[11], (View) lvs[3], (ConstraintLayout) lvs[5], (BaseLoadingBinding) lvs[1], (ProgressBar) lvs[25], (ConstraintLayout) lvs[8], (AppCompatImageView) lvs[10], (View) lvs[12], (UserSwitch2) lvs[50], (UserSwitch2) lvs[54], (AppCompatImageView) lvs[2], (AppCompatImageView) lvs[4], (AppCompatTextView) lvs[40], (AppCompatTextView) lvs[39], (AppCompatTextView) lvs[29], (AppCompatTextView) lvs[28], (AppCompatTextView) lvs[36], (AppCompatTextView) lvs[35], (AppCompatTextView) lvs[32], (AppCompatTextView) lvs[31], (AppCompatTextView) lvs[15], (AppCompatTextView) lvs[16], (AppCompatTextView) lvs[49], (AppCompatTextView) lvs[57], (AppCompatTextView) lvs[56], (AppCompatTextView) lvs[46], (AppCompatTextView) lvs[45], (AppCompatTextView) lvs[24], (AppCompatTextView) lvs[7], (AppCompatTextView) lvs[20], (AppCompatTextView) lvs[19], (AppCompatTextView) lvs[13], (AppCompatTextView) lvs[14], (AppCompatTextView) lvs[53], (AppCompatTextView) lvs[52], (ConstraintLayout) lvs[38], (AppCompatTextView) lvs[17], (ConstraintLayout) lvs[26], (ConstraintLayout) lvs[34], (AppCompatTextView) lvs[22], (ConstraintLayout) lvs[30], (ConstraintLayout) lvs[42], (ConstraintLayout) lvs[48], (ConstraintLayout) lvs[44], (ConstraintLayout) lvs[23], (ConstraintLayout) lvs[18], (ConstraintLayout) lvs[51]);
        optionsLayout.setTag(null);
        // Marks loadingInclude as contained in this binding, so rebind requests from the include
        // go through this one.
        setContainedBinding(loadingInclude);
        setRootTag(root);
        // Sets the flags to 0x2 and invalidates the include, which queues the first full bind of
        // both.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

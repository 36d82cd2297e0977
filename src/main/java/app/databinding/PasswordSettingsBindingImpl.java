/*
 * Binds a settings screen to an AppConfig view model. The constructor casts 23 view slots into
 * MainFragmentBaseBinding's fields, setViewModel stores the model and sets bit 2, and l() reads
 * the model's intruderCapture LiveData to set the switch and the status text. l() passes that
 * LiveData to M under local field index 0, and A() routes index 0 notifications with field id 0 to
 * a handler that sets bit 1. Every dirty-word access is synchronized on the instance, and l()
 * copies then zeroes the word, so bits set during a pass stay for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.rallevex.base.view.SwipeRecyclerview;
import com.rallevex.base.view.UserSwitch2;
import com.rallevex.gallery.R;
import app.cloudsync2.AppConfig;

/**
 * Binds the intruderCapture value of AppConfig to the enable switch and its status text. Dirty bits: 1
 * means intruderCapture changed, 2 means the view model was replaced and 4 means a full refresh. Bits 8
 * and 16 record the branch taken.
 */
public class PasswordSettingsBindingImpl extends MainFragmentBaseBinding {
    private static final androidx.databinding.o_2.i_2 includes = null;
    /**
     * Ids map to slots 3 to 22; slots 0, 1 and 2 have no entry, yet the constructor casts them to
     * a ConstraintLayout, a TextView and a UserSwitch2.
     */
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.top_bg, 3);
        viewIdMap.put(R.id.top_fg, 4);
        viewIdMap.put(R.id.ll_toolbar, 5);
        viewIdMap.put(R.id.btn_exit, 6);
        viewIdMap.put(R.id.tv_title, 7);
        viewIdMap.put(R.id.logo, 8);
        viewIdMap.put(R.id.tv_tip, 9);
        viewIdMap.put(R.id.bg_bottom, 10);
        viewIdMap.put(R.id.setting_content, 11);
        viewIdMap.put(R.id.bg_enable, 12);
        viewIdMap.put(R.id.tv_password_management, 13);
        viewIdMap.put(R.id.btn_clear, 14);
        viewIdMap.put(R.id.recycler, 15);
        viewIdMap.put(R.id.empty_tip, 16);
        viewIdMap.put(R.id.progressBar, 17);
        viewIdMap.put(R.id.tip_content, 18);
        viewIdMap.put(R.id.iv_tip_icon, 19);
        viewIdMap.put(R.id.iv_tip_title, 20);
        viewIdMap.put(R.id.btn_start_now, 21);
        viewIdMap.put(R.id.v_vip_tag, 22);
    }

    public PasswordSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.o_2.z(bindingComponent, root, 23, includes, viewIdMap));
    }

    private PasswordSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1, matching the single index 0 that A() accepts.
        super(bindingComponent, root, 1, (View) bindings[10], (View) bindings[12], (MaterialButton) bindings[14], (AppCompatImageView) bindings[6], (MaterialButton) bindings[21], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[16], (AppCompatImageView) bindings[19], (AppCompatTextView) bindings[20], (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[8], (ProgressBar) bindings[17], (SwipeRecyclerview) bindings[15], (ConstraintLayout) bindings[11], (UserSwitch2) bindings[2], (ConstraintLayout) bindings[18], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (TextView) bindings[1], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (View) bindings[22]);
        this.dirtyFlags = -1L;
        this.layoutHeader.setTag(null);
        this.switchIntruderCapture.setTag(null);
        this.tvVersion.setTag(null);
        K(root);
        w();
    }

    /**
     * Only local field 0, the intruderCapture LiveData, is handled; any other index returns false
     * and leaves the flags alone.
     */
    @Override // androidx.databinding.o_2
    protected boolean A(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelLifecycleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    /**
     * Only field id 0 counts as a change: it ORs in bit 1 and returns true, while any other id
     * returns false without touching the flags.
     */
    private boolean onViewModelLifecycleChanged(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * The model is stored before bit 2 is set under the lock, so a pass that sees the bit also
     * reads the new model; e(6) and E() follow.
     */
    @Override // app.databinding.MainFragmentBaseBinding
    public void setViewModel(AppConfig viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        e(6);
        super.E();
    }

    @Override // androidx.databinding.o_2
    protected void l() {
        long dirtyFlags;
        int stringValue;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        AppConfig appConfig = this.viewModel;
        boolean enabled = false;
        // 7 covers bits 1, 2 and 4, so any change to the view model, to intruderCapture or a full
        // refresh rebinds both views.
        long mask = 7;
        if ((dirtyFlags & 7) != 0) {
            // A null view model gives a null intruderCapture here.
            androidx.lifecycle.LiveData intruderCapture = appConfig != null ? appConfig.getIntruderCapture() : null;
            M(0, intruderCapture);
            // A null model or a null LiveData passes null to H without calling getValue().
            enabled = androidx.databinding.o_2.H(intruderCapture != null ? (Boolean) intruderCapture.getValue() : null);
            // Records the branch on the local copy only; this.dirtyFlags was already zeroed, so
            // these bits do not carry into the next pass.
            if ((dirtyFlags & 7) != 0) {
                if (enabled) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Example: intruderCapture holding true picks the enabled string; any other result of
            // H picks not_enabled.
            stringValue = enabled ? R.string.enabled : R.string.not_enabled;
        } else {
            // This zero is never applied, because the write block below needs one of bits 1, 2 or
            // 4, and those are exactly the bits that skip this branch.
            stringValue = 0;
        }
        // mask is 7, so the views are written exactly when the value was read above.
        if ((mask & dirtyFlags) != 0) {
            UserSwitch2.bindChecked(this.switchIntruderCapture, enabled);
            this.tvVersion.setText(stringValue);
        }
    }

    @Override // androidx.databinding.o_2
    public boolean u() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns 4 rather than OR-ing, dropping any pending bits 1 and 2; l() treats bit 4 like them
     * and rereads the model, so the same views are rebound.
     */
    @Override // androidx.databinding.o_2
    public void w() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        E();
    }
}

/*
 * Binds the transfer screen and its included loading layout to TransferBaseBinding. The public
 * constructor has mapBindings fill a 23-slot array: slot 0 is the root, slot 1 holds the binding
 * made for the include, and slots 2 to 22 hold views that have ids. The private constructor casts
 * these into the base constructor and registers the include as a contained binding. Invalidation,
 * pending checks, lifecycle owner and rebinding are forwarded to the included binding, and a
 * change reported by it sets a dirty bit here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.rallevex.gallery.R;

public class TransferBinding extends TransferBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS;

    static {
        // The include sits directly under the root, hence index 0 in setIncludes. Its binding goes
        // to slot 1 of the same 23-entry array, which is why the VIEWS numbering starts at 2.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        INCLUDES.setIncludes(0
                , new String[]{"include_loading2"}
                , new int[]{1}
                , new int[]{R.layout.include_loading2});
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.guideline_top, 2);
        VIEWS.put(R.id.top_bg, 3);
        VIEWS.put(R.id.ok_icon, 4);
        VIEWS.put(R.id.tv_ok, 5);
        VIEWS.put(R.id.ll_toolbar, 6);
        VIEWS.put(R.id.btn_exit, 7);
        VIEWS.put(R.id.tv_title, 8);
        VIEWS.put(R.id.tv_sent_ip_title, 9);
        VIEWS.put(R.id.et_sent_ip, 10);
        VIEWS.put(R.id.tv_sent_tip, 11);
        VIEWS.put(R.id.btn_sent, 12);
        VIEWS.put(R.id.tv_receive_tip, 13);
        VIEWS.put(R.id.tv_receive_ip, 14);
        VIEWS.put(R.id.tv_transferring_warn_tip2, 15);
        VIEWS.put(R.id.guideline_progress, 16);
        VIEWS.put(R.id.progress_bar, 17);
        VIEWS.put(R.id.progress_bar2, 18);
        VIEWS.put(R.id.tv_transferring_tip, 19);
        VIEWS.put(R.id.tv_progress_tip, 20);
        VIEWS.put(R.id.tv_transferring_warn_tip, 21);
        VIEWS.put(R.id.button, 22);
    }

    private long mDirtyFlags = -1L;

    public TransferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS));
    }

    private TransferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Passes 1 observed-field slot, matching the single case 0 that onFieldChange routes to
        // onChangeIncludeViewModel.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[7]
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[22]
                , (ConstraintLayout) bindings[0]
                , (AppCompatEditText) bindings[10]
                , (Guideline) bindings[16]
                , (Guideline) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (View) bindings[4]
                , (LinearProgressIndicator) bindings[17]
                , (LinearProgressIndicator) bindings[18]
                , (BaseLoadingBinding) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[15]
        );
        this.rootLayout.setTag(null);
        // Makes the loading binding treat this one as its container, so its rebind requests go
        // through this binding.
        setContainedBinding(this.loadingInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings here is what runs
        // it.
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes with the same lifecycle as this one.
        loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeViewModel((BaseLoadingBinding) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeViewModel(BaseLoadingBinding IncludeViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 marks a change from the included binding, while invalidateAll uses
                    // bit 0x2, so either makes the flags non-zero. For example, invalidateAll
                    // gives 2, a later include change ORs in 1 to give 3, and executeBindings
                    // resets it to 0.
                    mDirtyFlags |= 0x1L;
                }
                // Returning true tells the library that a field changed, so it requests a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the include runs, so a change arriving during that call
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The include is invalidated as well, so a full rebind also refreshes the loading layout.
        loadingInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing anything, since this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }
}

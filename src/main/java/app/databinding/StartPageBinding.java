/*
 * Concrete binding that fills the view fields of SyncOptionBinding from its layout and adds one
 * included loading layout. The static tables tell mapBindings which of the 11 slots each
 * id-bearing view and the include go into. The private constructor hands those slots to the parent
 * in its parameter order. This layout binds nothing of its own, so the other methods forward
 * invalidation, pending checks, the lifecycle owner and execution to headerBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StartPageBinding extends SyncOptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all: slot 0 is the root, slot 1 is the include_loading2 layout placed
        // inside it, and slots 2 to 10 come from the id table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
            , new java.lang.String[] {"include_loading2"}
            , new int[] {1}
            , new int[] {com.rallevex.gallery.R.layout.include_loading2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rallevex.gallery.R.id.top_bg, 2);
        sViewsWithIds.put(com.rallevex.gallery.R.id.ll_toolbar, 3);
        sViewsWithIds.put(com.rallevex.gallery.R.id.btn_exit, 4);
        sViewsWithIds.put(com.rallevex.gallery.R.id.tv_title, 5);
        sViewsWithIds.put(com.rallevex.gallery.R.id.line_top, 6);
        sViewsWithIds.put(com.rallevex.gallery.R.id.logo, 7);
        sViewsWithIds.put(com.rallevex.gallery.R.id.bg_bottom, 8);
        sViewsWithIds.put(com.rallevex.gallery.R.id.tv_tip, 9);
        sViewsWithIds.put(com.rallevex.gallery.R.id.btn_start_now, 10);
    }

    public StartPageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private StartPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count is 1 because one observable is tracked: the header binding, local field 0 in
        // onFieldChange. The slots are reordered to the parent's parameters; for example, slot 8
        // (bg_bottom) goes first and slot 10 (btn_start_now) goes third.
        super(bindingComponent, root, 1
            , (View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (View) bindings[7]
            , (app.databinding.BaseLoadingBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.contentLayout.setTag(null);
        // Makes this binding the container of the included one, so a rebind that the header
        // requests goes through this binding.
        this.setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: earlier bits are dropped because a full rebind covers
                // them.
                mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags, outside the lock, so the header's lock is never
        // taken while this one is held.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((app.databinding.BaseLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(app.databinding.BaseLoadingBinding Header, int fieldId) {
        // 0 is the id of BR._all, a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Flags are cleared before the header runs. A change reported during execution therefore sets
     * a fresh bit and gets another pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }
    // bit 0: header changed, bit 2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class VipBinding2 extends WifiTransferIntroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.top_bg, 1);
        viewIdsMap.put(R.id.ll_toolbar, 2);
        viewIdsMap.put(R.id.btn_exit, 3);
        viewIdsMap.put(R.id.tv_title, 4);
        viewIdsMap.put(R.id.top_icon, 5);
        viewIdsMap.put(R.id.bg_bottom, 6);
        viewIdsMap.put(R.id.tip_icon, 7);
        viewIdsMap.put(R.id.tv_tip, 8);
        viewIdsMap.put(R.id.btn_start_now, 9);
        // Ten ids use slots 1 to 10 and slot 0 is the root, giving the 11 passed to mapBindings.
        viewIdsMap.put(R.id.v_vip_tag, 10);
    }

    public VipBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsMap));
    }

    private VipBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is: bg_bottom 6, btn_exit 3, btn_start_now 9, root 0, ll_toolbar 2,
        // tip_icon 7, top_bg 1, top_icon 5, tv_tip 8, tv_title 4, then v_vip_tag 10 as a plain
        // View.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.view.View) bindings[10]
        );
        // container is a base-class field, and the tag cleanup goes through it, not through a
        // local root field.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so there is no change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

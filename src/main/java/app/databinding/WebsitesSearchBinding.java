package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;
import com.rallevex.gallery.ui.web.WebsitesViewModel;

public class WebsitesSearchBinding extends WebsitesBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.toolbar, 1);
        viewIdsMap.put(R.id.btn_exit, 2);
        viewIdsMap.put(R.id.tv_title, 3);
        viewIdsMap.put(R.id.search, 4);
        viewIdsMap.put(R.id.v_et_input_bg, 5);
        viewIdsMap.put(R.id.et_input, 6);
        viewIdsMap.put(R.id.iv_search, 7);
        viewIdsMap.put(R.id.v_et_input_mask, 8);
        viewIdsMap.put(R.id.btn_input_clear, 9);
        viewIdsMap.put(R.id.tabs, 10);
        viewIdsMap.put(R.id.divider, 11);
        // Twelve mapped ids take slots 1 to 12 and slot 0 is the root, so mapBindings is asked for
        // 13.
        viewIdsMap.put(R.id.viewpager, 12);
    }

    public WebsitesSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdsMap));
    }

    private WebsitesSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order: btn_exit 2, btn_input_clear 9, root 0, divider 11, et_input 6, iv_search 7,
        // search 4, tabs 10, toolbar 1, tv_title 3, v_et_input_bg 5, v_et_input_mask 8, viewpager
        // 12.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[11]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[10]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.view.View) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.viewpager2.widget.ViewPager2) bindings[12]
        );
        this.toolbarLayout.setTag(null);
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
            // Any non-zero value marks a rebind as pending, and executeBindings clears all bits
            // whichever one is set.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WebsitesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // 8 is the binding id of viewModel
        if (8 == variableId) {
            setViewModel((WebsitesViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class ThemeSelectBinding extends MainMenuBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.view_bg, 1);
        viewIdsMap.put(R.id.tv_title, 2);
        viewIdsMap.put(R.id.btn_cancel, 3);
        viewIdsMap.put(R.id.layout_light, 4);
        viewIdsMap.put(R.id.iv_light, 5);
        viewIdsMap.put(R.id.v_status_light, 6);
        viewIdsMap.put(R.id.layout_dark, 7);
        viewIdsMap.put(R.id.iv_dark, 8);
        viewIdsMap.put(R.id.v_status_dark, 9);
        viewIdsMap.put(R.id.layout_auto, 10);
        viewIdsMap.put(R.id.iv_auto, 11);
        viewIdsMap.put(R.id.v_status_auto, 12);
        // Thirteen mapped ids take slots 1 to 13 and the root takes slot 0, so mapBindings is
        // asked for 14.
        viewIdsMap.put(R.id.v_bottom, 13);
    }

    public ThemeSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdsMap));
    }

    private ThemeSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is: cancel button 3, root 0, icons 11, 8, 5, row layouts 10, 7, 4, title
        // 2, then plain views v_bottom 13, status views 12, 9, 6 and view_bg 1.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[1]
        );
        // contentLayout is declared in the base class, and the tag cleanup goes through it, not
        // through a local root field.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with a single bit, so one pass stays pending until
        // executeBindings zeroes them.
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

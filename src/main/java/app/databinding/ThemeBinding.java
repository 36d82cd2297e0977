package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class ThemeBinding extends BaseThemeSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.title, 1);
        viewIdsMap.put(R.id.layout_light, 2);
        viewIdsMap.put(R.id.iv_light, 3);
        viewIdsMap.put(R.id.v_status_light, 4);
        viewIdsMap.put(R.id.layout_dark, 5);
        viewIdsMap.put(R.id.iv_dark, 6);
        viewIdsMap.put(R.id.v_status_dark, 7);
        viewIdsMap.put(R.id.layout_auto, 8);
        viewIdsMap.put(R.id.iv_auto, 9);
        // Ten ids plus the root slot give the 11 passed to mapBindings. Adding an id means raising
        // that count and extending the casts below.
        viewIdsMap.put(R.id.v_status_auto, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ThemeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsMap));
    }

    private ThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are regrouped for the base class: icons 9, 6, 3; layouts 8, 5, 2; title 1; status
        // views 10, 7, 4. Within each group that is auto, dark, light order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[4]
        );
        // The base class has no root field, so the root is kept here and used only to clear its
        // tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Schedules the pass that ends in executeBindings; here that pass only clears the flags.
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

/*
 * Binds the app selection screen layout, which declares no variables, so the class only wires
 * views and keeps a pending flag. The public constructor asks mapBindings to fill an 18-slot array
 * using the id table, and the private constructor hands those slots to the parent class in its
 * parameter order. invalidateAll sets the flag and requests a rebind, executeBindings clears it,
 * and setVariable accepts any id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class AppSelectBinding extends SettingsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The 17 ids take slots 1 to 17; slot 0 is kept for the root, which is why the array size
        // passed below is 18.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_bg, 1);
        viewsWithIds.put(R.id.ll_toolbar, 2);
        viewsWithIds.put(R.id.btn_exit, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.top_icon, 5);
        viewsWithIds.put(R.id.bg_bottom, 6);
        viewsWithIds.put(R.id.tv_tip, 7);
        viewsWithIds.put(R.id.recycler, 8);
        viewsWithIds.put(R.id.group, 9);
        viewsWithIds.put(R.id.rb_not_enabled, 10);
        viewsWithIds.put(R.id.rb_app1, 11);
        viewsWithIds.put(R.id.rb_app2, 12);
        viewsWithIds.put(R.id.rb_app3, 13);
        viewsWithIds.put(R.id.tv_not_enabled, 14);
        viewsWithIds.put(R.id.tv_app1, 15);
        viewsWithIds.put(R.id.tv_app2, 16);
        viewsWithIds.put(R.id.tv_app3, 17);
    }

    private long dirtyFlags = -1L;
    public AppSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    private AppSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: rb_app1, slot 11, is the
        // sixth argument, while rb_not_enabled, slot 10, comes ninth after all three app buttons.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // The root's tag from inflation is cleared, then setRootTag stores this binding on the
        // root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it requests never meets an unset view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /**
     * Flag to indicate that there are pending updates based on changes to this
     * object.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Invalidate all properties and refresh the UI.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks the binding pending; nothing in this class reads the
            // individual bits.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

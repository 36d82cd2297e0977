/*
 * Binds an account selection screen. mapBindings gathers the root and eleven views that have ids
 * into a 12-slot array, and the private constructor hands them to BaseSearchBinding, casting each
 * slot to the type that constructor expects. With no variables or observed fields, rebinding only
 * clears the dirty flag that invalidateAll set, and hasPendingBindings simply reports that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;

public class SelectAccountBinding extends BaseSearchBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot 0 belongs to the root, so ids start at 1. Adding an id here means raising the 12 passed
     * to mapBindings and adding a matching cast below.
     */
    private static final SparseIntArray VIEWS;

    static {
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.progressBar, 1);
        VIEWS.put(R.id.toolbar, 2);
        VIEWS.put(R.id.btn_exit, 3);
        VIEWS.put(R.id.btn_tourists, 4);
        VIEWS.put(R.id.tv_title, 5);
        VIEWS.put(R.id.tv_tip, 6);
        VIEWS.put(R.id.edit, 7);
        VIEWS.put(R.id.v_line, 8);
        VIEWS.put(R.id.btn_clear, 9);
        VIEWS.put(R.id.btn_select_account, 10);
        VIEWS.put(R.id.btn_completed, 11);
    }

    private long mDirtyFlags = -1L;

    public SelectAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS));
    }

    private SelectAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The argument order follows the BaseSearchBinding parameters, not the slot numbers.
        // btn_clear in slot 9 comes first, btn_completed in slot 11 comes second, and the root in
        // slot 0 comes sixth.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[9]
                , (MaterialButton) bindings[11]
                , (MaterialButton) bindings[3]
                , (TextView) bindings[10]
                , (MaterialButton) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (AppCompatEditText) bindings[7]
                , (View) bindings[1]
                , (View) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (View) bindings[8]
        );
        // content is a field of the base class. Its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any id or value and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

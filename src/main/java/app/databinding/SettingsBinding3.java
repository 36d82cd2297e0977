/*
 * Binds a settings layout with three buttons to ThreeButtonBaseBinding. The constructor maps the
 * view tree into four slots, hands the three buttons to the base class and keeps the
 * LinearLayoutCompat root itself. With no variables, the dirty flag only records that a rebind is
 * pending until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class SettingsBinding3 extends ThreeButtonBaseBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap;

    private long dirtyFlags;

    /**
     * Holds the root container from slot 0. The base class has no field for it, so it is kept here
     * in order to clear its tag.
     */
    private final LinearLayoutCompat settingsRoot;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btn_feedback, 1);
        viewIdMap.put(R.id.btn_setting, 2);
        viewIdMap.put(R.id.btn_set_password, 3);
    }

    public SettingsBinding3(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewIdMap));

    }

    private SettingsBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // The base class takes btn_feedback (slot 1), then btn_set_password (slot 3), then
        // btn_setting (slot 2), so slot order and argument order differ. All three casts require
        // the layout views to be Buttons.
        super(component, view, 0, (Button) bindings[1], (Button) bindings[3], (Button) bindings[2]);
        this.dirtyFlags = -1L;
        this.settingsRoot = (LinearLayoutCompat) bindings[0];
        this.settingsRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

/*
 * Passes a layout's background view, title and three buttons into the parent binding, with no
 * variables and no observed fields. The constructor fills a six-slot array, with the root in slot
 * 0 and the tagged views in slots 1 to 5. It hands the views up, keeps the root in mRoot, and
 * queues one rebind through invalidateAll. executeBindings only resets the dirty flag, so
 * rebinding touches no view here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;

public class LengthPickerBinding extends BottomButtonsBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Each value is the slot in the lvs array where mapBindings places that view. The size 6
        // passed below is the highest slot, 5, plus one.
        VIEWS_WITH_IDS.put(R.id.view_bg, 1);
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.btn_cancel, 3);
        VIEWS_WITH_IDS.put(R.id.btn_length_4, 4);
        VIEWS_WITH_IDS.put(R.id.btn_length_6, 5);
    }

    /**
     * -1 marks work as pending from construction. invalidateAll sets the flag to 1 and
     * executeBindings sets it to 0, and hasPendingBindings only tests whether it is non-zero.
     */
    private final ConstraintLayout mRoot;  private long mDirtyFlags = -1;

    public LengthPickerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
  }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }
  @Override
  protected void executeBindings() {synchronized(this) {
            this.mDirtyFlags = 0;
        }}
    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {return true;}
        }
        return false;
    }
    @Override public void invalidateAll() {synchronized(this) {
                mDirtyFlags = 1;
            }
            requestRebind();}

    /**
     * The parent gets the cancel, length-4 and length-6 buttons, then the title and the
     * background, taken from slots 3, 4, 5, 2 and 1. If a view in the layout changes type, the
     * matching cast throws ClassCastException.
     */
    private LengthPickerBinding(DataBindingComponent bindingComponent, View root, Object[] lvs) {super(bindingComponent, root, 0 , (MaterialButton) lvs[3], (MaterialButton) lvs[4], (MaterialButton) lvs[5], (AppCompatTextView) lvs[2], (View) lvs[1]);this.mRoot = (ConstraintLayout) lvs[0]; this.mRoot.setTag(null); 
// Stores this binding on the root view so the binding can be found from the view later.
setRootTag(root);
        invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

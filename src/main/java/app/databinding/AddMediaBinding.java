/*
 * Concrete binding for the add-media layout. mapBindings finds the root and the seven views in
 * sViewsWithIds, and the private constructor casts each array slot into the superclass fields. The
 * layout has no variables or observed fields, so invalidateAll only sets a dirty flag and
 * schedules a rebind, and executeBindings clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;

public class AddMediaBinding extends AbstractAddMediaBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids and their slots in the bindings array
  static {
    // Slot numbers index the array that mapBindings builds; slot 0 holds the root, so these start
    // at 1.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.btn_exit, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.btn_add, 4);
    sViewsWithIds.put(R.id.recycler, 5);
    sViewsWithIds.put(R.id.empty_tip, 6);
    sViewsWithIds.put(R.id.progress_bar, 7);
  }

  /**
   * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
   * sets the flag to 1.
   */
  private long mDirtyFlags = -1L;

  public AddMediaBinding(DataBindingComponent bindingComponent, View root) {
    // The 8 is the array size: the root in slot 0 plus the seven ids above in slots 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AddMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindingObjects[4]
        , (MaterialButton) bindingObjects[2]
        , (ConstraintLayout) bindingObjects[0]
        , (AppCompatTextView) bindingObjects[6]
        , (ProgressBar) bindingObjects[7]
        , (RecyclerView) bindingObjects[5]
        , (View) bindingObjects[1]
        , (AppCompatTextView) bindingObjects[3]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0)
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }

    // batch finished
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}

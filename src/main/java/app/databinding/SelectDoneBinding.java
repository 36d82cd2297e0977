/*
 * Concrete binding for the selection-done layout. mapBindings collects the root and four views
 * into a five-slot array. The private constructor casts slots 1 to 4 into the superclass fields
 * and keeps slot 0, the root ConstraintLayout, in mRoot because the superclass has no field for
 * it. A single dirty flag records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;

public class SelectDoneBinding extends AbstractSelectDoneBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids and their slots in the bindings array
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.recycler, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
    sViewsWithIds.put(R.id.btn_done, 4);
  }

  // views
  private final ConstraintLayout mRoot;

  private long mDirtyFlags = -1L;

  public SelectDoneBinding(DataBindingComponent bindingComponent, View root) {
    // The 5 is one root slot plus the four ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SelectDoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindingObjects[3]
        , (MaterialButton) bindingObjects[4]
        , (RecyclerView) bindingObjects[2]
        , (AppCompatTextView) bindingObjects[1]
        );
    this.mRoot = (ConstraintLayout) bindingObjects[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the same lock that invalidateAll and executeBindings use, so a check
    // from another thread sees their latest write.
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
      // No view in this layout is bound to data, so finishing a batch only means clearing the
      // flag.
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

/*
 * Creates the binding for the recycler-and-progress layout. mapBindings fills a three-slot array
 * (the root plus the two ids in sViewsWithIds), and the private constructor casts those slots into
 * the parent's fields. With no variables or observed data, a bind pass only clears the single
 * invalidate-all flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class RecyclerProgressBindingImpl extends RecyclerProgressBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public RecyclerProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The slot count 3 is the root plus the two mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RecyclerProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No fields are observed; per the id map, slot 2 is the progress bar and slot 1 the recycler.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets flag 0x1 and requests a pass; that pass only clears it.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flags is the whole pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): invalidate all
    flag mapping end*/
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction, since the flags start as all ones, until the first pass clears
      // them.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Reports true for every id without storing anything.
    return variableSet;
  }
}

/*
 * Concrete binding for the media selection layout. The public constructor has mapBindings gather
 * the root and eight tagged views into a nine-slot array. The private constructor then casts each
 * slot to the type the superclass expects, including DragRecyclerview for the list. With no
 * variables or observed fields, the binding cycle only tracks a dirty flag: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.base.view.DragRecyclerview;
import com.rallevex.gallery.R;

public class MediaSelectBinding extends AbstractMediaSelectBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids and their slots in the bindings array
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.btn_exit, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.btn_select_all, 4);
    sViewsWithIds.put(R.id.recycler, 5);
    sViewsWithIds.put(R.id.btn_next, 6);
    sViewsWithIds.put(R.id.empty_tip, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
  }

  private long mDirtyFlags = -1L;

  public MediaSelectBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MediaSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
    // A cast fails with ClassCastException if the view under an id has a different type, for
    // example a plain RecyclerView where slot 5 expects a DragRecyclerview.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindingObjects[2]
        , (MaterialButton) bindingObjects[6]
        , (MaterialButton) bindingObjects[4]
        , (ConstraintLayout) bindingObjects[0]
        , (AppCompatTextView) bindingObjects[7]
        , (ProgressBar) bindingObjects[8]
        , (DragRecyclerview) bindingObjects[5]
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
    // requestRebind asks the library to run executeBindings later rather than at once, so several
    // invalidations in a row lead to a single batch.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // With a local field count of zero nothing is observed, so no field change can mark this
    // binding dirty.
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

/*
 * Binding for a tip dialog layout: it finds five child views by id, hands them to
 * AbstractDividerBinding, and keeps the root ConstraintLayout in its own field. With no variables
 * or observed fields, its dirty flag only tracks whether a requested pass has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class TipDialogBinding extends AbstractDividerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_tip, 3);
    sViewsWithIds.put(R.id.btn_done, 4);
    // Same R class as the import, written out in full.
    sViewsWithIds.put(com.rallevex.gallery.R.id.bottom, 5);
  }
  /**
   * The root view at slot 0, kept here rather than passed to the parent constructor.
   */
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;
  public TipDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 6 slots: the root plus five children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private TipDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the map: bg (1), bottom (5), btn_done (4), toolbar (2), tv_tip (3).
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's binding tag before setRootTag ties the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x1 makes hasPendingBindings true until the requested pass runs.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is written to the views; the pass only resets the flag.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}

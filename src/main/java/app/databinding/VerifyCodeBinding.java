/*
 * Binding for a verification code layout: it looks up eight views, seven by id and slot 0 by its
 * tag, and passes them all to AbstractVerificationBinding. It holds no variables or observed
 * fields, so rebinding has nothing to write and only resets the pending flag that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class VerifyCodeBinding extends AbstractVerificationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 come from ids; slot 0, the ConstraintLayout passed second to the parent, has no
    // entry.
    sViewsWithIds.put(R.id.progressBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.btn_exit, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_tip, 5);
    sViewsWithIds.put(R.id.et_code, 6);
    sViewsWithIds.put(R.id.tv_status, 7);
  }

  private long dirtyFlags = -1;
  public VerifyCodeBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots, indices 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private VerifyCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index matches the id map, e.g. btn_exit is slot 3 and et_code slot 6; the order must
    // follow the parent's parameter list.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.rallevex.base.view.VerificationEditTextView) bindings[6]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Clears the binding tag on content, then setRootTag links the root view to this binding so
    // the binding can be found from the view.
    this.content.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The only flag bit; requestRebind schedules the pass that clears it, and hasPendingBindings
      // reports true until then.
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

/*
 * Concrete binding for the feedback layout that only locates its views. The constructor maps slots
 * from the inflated tree and passes them to the base class in its parameter order, and no
 * expression is ever bound. The dirty mask exists only so the binding pass and hasPendingBindings
 * follow the usual protocol; executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;

public class FeedbackBindingImpl extends FeedbackBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 8 are found by view id; slot 0, the root, is the one tagged view, which is why
   * mapBindings is told there are 9 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.et_feq_content, 4);
    sViewsWithIds.put(R.id.tv_email_content, 5);
    sViewsWithIds.put(R.id.et_email, 6);
    sViewsWithIds.put(R.id.tv_submit, 7);
    sViewsWithIds.put(R.id.progress, 8);
  }

  /**
   * Any nonzero value means a pass is pending; the constructor's invalidateAll sets 0x1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order, for example etEmail comes from slot 6 and
    // etFeqContent from slot 4, so each cast must match the slot map above.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatEditText) bindings[6]
        , (AppCompatEditText) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (ProgressBar) bindings[8]
        , (AppCompatTextView) bindings[5]
        , (MaterialButton) bindings[7]
        , (AppCompatTextView) bindings[3]);
    // Only the root carried a binding tag, so only its tag is cleared; setRootTag then links the
    // root back to this binding.
    this.clFeedback.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}

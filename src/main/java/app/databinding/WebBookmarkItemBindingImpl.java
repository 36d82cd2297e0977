/*
 * Concrete binding for the bookmark item layout that only locates its views; it binds no
 * expressions and keeps no variables. The constructor maps the root and three child views, then
 * invalidateAll schedules a pass that only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

public class WebBookmarkItemBindingImpl extends WebBookmarkItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The three child views are found by id in slots 1 to 3; slot 0 is the tagged root, held in
   * containerLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_url, 3);
  }

  /**
   * Nonzero means a pass is pending; invalidateAll sets 0x1 and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout containerLayout;

  public WebBookmarkItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

  private WebBookmarkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]);
    this.containerLayout = (ConstraintLayout) bindings[0];
    // The root was the only tagged view, so only its tag is cleared before setRootTag links it to
    // this binding.
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Stores nothing and returns true for every variable id.
    boolean variableSet = true;
    return variableSet;
  }
}

/*
 * Binding for a photo item layout whose root is a FrameLayout. Seven child views found by id go to
 * the AbstractCardBinding constructor, while the root is kept in a private field. No variables or
 * observables exist, so invalidateAll only sets one flag and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class PhotoItemBinding extends AbstractCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Ids map to slots 1 to 7; slot 0, the root FrameLayout, is not in the map.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menu, 1);
    sViewsWithIds.put(R.id.iv_menu_delete, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.btn, 4);
    sViewsWithIds.put(R.id.iv_image, 5);
    sViewsWithIds.put(R.id.tv_date, 6);
    sViewsWithIds.put(R.id.tv_time, 7);
  }
  /**
   * The root at slot 0; it is not passed to the parent, so only this class holds it.
   */
  private final FrameLayout frameRoot;

  private long dirtyFlags = -1;
  public PhotoItemBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root plus seven mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Indices follow the map above, so btn (slot 4) comes first and tv_time (slot 7) last;
    // changing the map without updating these casts would hand the wrong view to the parent.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.frameRoot = (android.widget.FrameLayout) bindings[0];
    // Clears the binding tag from the root before setRootTag ties the root view to this binding.
    this.frameRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the initial -1 with the one bit that marks a pass as due.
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

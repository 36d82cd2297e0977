/*
 * Finds the full-resolution picture page's views for AdPreviewBinding. Three slots are filled
 * once: the root ConstraintLayout in 0, scale_image_view in 1 and empty_tip in 2. No variables are
 * bound, so the rebind cycle only clears a dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class FragmentMedaiPreviewHdImageBinding extends AdPreviewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scale_image_view, 1);
    sViewsWithIds.put(R.id.empty_tip, 2);
  }
  // views
  private final ConstraintLayout mboundView0;

  public FragmentMedaiPreviewHdImageBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 3 slots: the root and the two ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentMedaiPreviewHdImageBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow AdPreviewBinding's order, empty tip first, so slot 2 is passed before slot
    // 1.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.rallevex.scale.image.ScaleImageView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The binding starts dirty and rebinds once; that pass only clears the flag.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * True until the first binding pass, since the flag starts with every bit set.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    return variableSet;
  }
}

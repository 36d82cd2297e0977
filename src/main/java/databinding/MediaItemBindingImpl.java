/*
 * Builds the concrete binding for the media item layout. The public constructor maps the inflated
 * view tree into an array indexed by the slots in sViewsWithIds, and the private constructor casts
 * those slots into the parent's fields. No variables or observed fields exist, so each bind pass
 * only clears the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class MediaItemBindingImpl extends MediaItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its array slot for mapBindings; slot 0 holds the root layout, so the five
   * child views take slots 1 to 5.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_media, 1);
    sViewsWithIds.put(R.id.view_foreground, 2);
    sViewsWithIds.put(R.id.tv_duration, 3);
    sViewsWithIds.put(R.id.tv_new_tag, 4);
    sViewsWithIds.put(R.id.btn_status, 5);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The slot count 6 is slot 0 for the root plus the five id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing is observed; each cast uses the slot from the id
    // map, e.g. btn_status was put at 5, so bindings[5] becomes btnStatus.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root layout's tag before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the invalidate-all flag and requests a pass, so the binding starts out pending.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, a pass just clears the flags, which turns hasPendingBindings false.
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
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one flag exists here, 0x1, meaning invalidate all.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Reports true for every variable id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }
}

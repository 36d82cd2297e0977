/*
 * Concrete binding for a media tile layout. mapBindings fills a four-slot array with the root in
 * slot 0 plus three ids. The private constructor casts slots 1 to 3 into the superclass fields and
 * keeps the root ConstraintLayout in its own mRoot field, since the superclass has no root field.
 * Pending-binding state is a single flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

public class MediaItemBinding extends AbstractMediaItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids and their slots in the bindings array
  static {
    sViewsWithIds.put(R.id.iv_media, 1);
    sViewsWithIds.put(R.id.tv_duration, 2);
    sViewsWithIds.put(R.id.tv_cover, 3);
  }

  // views
  private final ConstraintLayout mRoot;

  private long mDirtyFlags = -1L;

  public MediaItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
    // Slots are not passed in id order: slot 1 goes to ivMedia, slot 3 to ivCover and slot 2 to
    // tvDuration, following the superclass parameter order.
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindingObjects[1]
        , (AppCompatImageView) bindingObjects[3]
        , (AppCompatTextView) bindingObjects[2]
        );
    this.mRoot = (ConstraintLayout) bindingObjects[0];
    // The root's plain tag is cleared once mapBindings has read it, and setRootTag then records
    // this binding on the root view.
    this.mRoot.setTag(null);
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
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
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

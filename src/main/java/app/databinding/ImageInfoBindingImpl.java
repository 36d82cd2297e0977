/*
 * Concrete binding for the image details layout. The constructor maps the root and six text views,
 * and setVariable with id 3 routes a media model to setMediaInfo, which stores it. The binding
 * pass writes no view and only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

import app.album2.AlbumFileModel;

public class ImageInfoBindingImpl extends ImageInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * All six text views are found by id in slots 1 to 6; slot 0 is the tagged root, kept in
   * rootLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_file_size, 3);
    sViewsWithIds.put(R.id.tv_dimension, 4);
    sViewsWithIds.put(R.id.tv_import_time, 5);
    sViewsWithIds.put(R.id.tv_creation_time, 6);
  }

  private long mDirtyFlags = -1L;
  /**
   * The root is held here because the base class declares no field for it.
   */
  private final ConstraintLayout rootLayout;

  public ImageInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setMediaInfo(AlbumFileModel mediaInfo) {
    this.mediaInfo = mediaInfo;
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
      // Sets the mask to exactly 0x2, dropping any earlier bits, then schedules a pass through
      // requestRebind.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private ImageInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Text views are passed in the base constructor's parameter order, which differs from slot
    // order: slot 6 is creation time, 4 dimension, 3 file size, 5 import time, 2 name and 1 title.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root is the only tagged view, so it is the only one whose tag is cleared before
    // setRootTag links it to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 3 is the binding id of mediaInfo
    if (3 == variableId) {
      setMediaInfo((AlbumFileModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}

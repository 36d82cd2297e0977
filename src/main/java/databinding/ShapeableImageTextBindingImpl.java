/*
 * Binds an album row to a SysAlbumModel. setItem stores the model and sets a dirty bit;
 * executeBindings then reads its name, preview URI and count and writes them to the title, image
 * and count views. Nothing is observed, so the views change only when setItem or invalidateAll is
 * called again.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.media2.SysAlbumModel;

public class ShapeableImageTextBindingImpl extends ShapeableImageTextBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view here is looked up by id; all four slots come from the array mapBindings
   * returns.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ShapeableImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The four slots are the root, image, title and count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ShapeableImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No fields are observed, since the item is a plain object and not LiveData.
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.image.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    this.count.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(SysAlbumModel Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 is inside the 0x3 mask, so the next pass rewrites all three views.
      mDirtyFlags |= 0x1L;
    }
    // 1 is the binding id of item, the same id setVariable checks.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults hold when the item is null: null title and URI and a count of 0.
    java.lang.String itemPreviewUri = null;
    java.lang.String javaLangStringIntegerToStringItemCountJavaLangString = null;
    java.lang.String itemName = null;
    app.media2.SysAlbumModel item = mItem;
    int itemCount = 0;

    // Runs for a new item (0x1) or invalidate-all (0x2); the count is turned into text with
    // Integer.toString, e.g. 12 becomes "12".
    if ((dirtyFlags & 0x3L) != 0) {


        // With a null item the count stays 0, so the count view shows "0" while the title and
        // image get null.
        if (item != null) {
            // read item.name
            itemName = item.getName();
            // read item.previewUri
            itemPreviewUri = item.getPreviewUri();
            // read item.count
            itemCount = item.getCount();
        }


        // read Integer.toString(item.count)
        javaLangStringIntegerToStringItemCountJavaLangString = java.lang.Integer.toString(itemCount);
    }
    // Uses the same mask as the read block, so the views are written exactly when the values were
    // read.
    if ((dirtyFlags & 0x3L) != 0) {

        // Receives a null URI when the item is null.
        kf.ViewBindings.loadImage(this.image, itemPreviewUri);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, javaLangStringIntegerToStringItemCountJavaLangString);
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): invalidate all
    flag mapping end*/
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction, since the flags start as all ones, until a pass clears them.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x2, which alone matches the 0x3 mask, so every view is rewritten.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts only id 1; other ids return false, and a value that is not a SysAlbumModel fails the
    // cast.
    boolean variableSet = true;
    // 1 is the binding id of item
    if (1 == variableId) {
      setItem((SysAlbumModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}

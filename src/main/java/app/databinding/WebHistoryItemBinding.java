/*
 * Concrete binding for one web history row. The public constructor has mapBindings collect the
 * root and the four views with ids into a five-slot array. The private constructor casts each slot
 * into the superclass fields and takes the root as rootLayout. hasPendingBindings, invalidateAll
 * and executeBindings share one dirty flag under the object's lock, and the layout has no
 * variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

public class WebHistoryItemBinding extends AbstractWebHistoryItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids and their slots in the bindings array
  static {
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_url, 3);
    sViewsWithIds.put(R.id.btn_delete, 4);
  }

  private long mDirtyFlags = -1L;

  public WebHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WebHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
    // The order follows the superclass parameters, not the slots: slots 4, 0, 1, 2 and 3 map to
    // btnDelete, rootLayout, ivIcon, tvName and tvUrl.
    super(bindingComponent, root, 0
        , (MaterialButton) bindingObjects[4]
        , (ConstraintLayout) bindingObjects[0]
        , (ShapeableImageView) bindingObjects[1]
        , (AppCompatTextView) bindingObjects[2]
        , (AppCompatTextView) bindingObjects[3]
        );
    this.rootLayout.setTag(null);
    // setRootTag links this binding to its root view so library lookups on that view can find it;
    // it runs after the plain tag has been cleared.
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

/*
 * Concrete binding for the video preview layout. mapBindings fills a five-slot array with the root
 * and the four views listed in sViewsWithIds. The private constructor casts them into the
 * superclass fields, with slot 0 becoming rootLayout. Binding state is one dirty flag that starts
 * at -1, is set to 1 by invalidateAll and is reset to 0 by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;

public class VideoPreviewBinding extends AbstractVideoPreviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view ids and their slots in the bindings array
  static {
    sViewsWithIds.put(R.id.iv_pic, 1);
    sViewsWithIds.put(R.id.v_screen, 2);
    sViewsWithIds.put(R.id.iv_start_play, 3);
    // empty_tip lands in slot 4, which the constructor casts to MaterialButton and passes as
    // btnEmptyTip.
    sViewsWithIds.put(R.id.empty_tip, 4);
  }

  private long mDirtyFlags = -1L;

  public VideoPreviewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private VideoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindingObjects[0]
        , (MaterialButton) bindingObjects[4]
        , (AppCompatImageView) bindingObjects[1]
        , (AppCompatImageView) bindingObjects[3]
        , (View) bindingObjects[2]
        );
    this.rootLayout.setTag(null);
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
      // Any non-zero value means a rebind is pending; 1 is the single flag this layout needs,
      // since it has no variables.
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

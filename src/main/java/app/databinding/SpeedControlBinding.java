/*
 * Binds a speed-control layout that has no bound variables. The constructor looks up fifteen views
 * by id plus the root and passes them all to the superclass constructor. After that only the dirty
 * flag moves between invalidateAll, hasPendingBindings and executeBindings. There is no setter and
 * no observer, so executeBindings never touches a view; the binding's whole job is to hand typed
 * view references to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class SpeedControlBinding extends DownloadProgressBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id gets a unique slot from 1 to 15. The value 16 is passed to mapBindings as the array
    // size so that slot 15 fits, and adding a view means extending both the map and that size.
    sViewsWithIds.put(com.rallevex.gallery.R.id.bar_bg, 1);
    sViewsWithIds.put(com.rallevex.gallery.R.id.title, 2);
    sViewsWithIds.put(com.rallevex.gallery.R.id.speed_value, 3);
    sViewsWithIds.put(com.rallevex.gallery.R.id.btn_decrement, 4);
    sViewsWithIds.put(com.rallevex.gallery.R.id.progress_left, 5);
    sViewsWithIds.put(com.rallevex.gallery.R.id.progress_right, 6);
    sViewsWithIds.put(com.rallevex.gallery.R.id.seekbar, 7);
    sViewsWithIds.put(com.rallevex.gallery.R.id.btn_increment, 8);
    sViewsWithIds.put(com.rallevex.gallery.R.id.layout_speed_btn, 9);
    sViewsWithIds.put(com.rallevex.gallery.R.id.speed_0_25, 10);
    sViewsWithIds.put(com.rallevex.gallery.R.id.speed_1_0, 11);
    sViewsWithIds.put(com.rallevex.gallery.R.id.speed_1_25, 12);
    sViewsWithIds.put(com.rallevex.gallery.R.id.speed_1_5, 13);
    sViewsWithIds.put(com.rallevex.gallery.R.id.speed_2_0, 14);
    sViewsWithIds.put(com.rallevex.gallery.R.id.bottom, 15);
  }

  public SpeedControlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private SpeedControlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, 
      @NonNull Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order, so slot 15
    // comes second and slot 0 (the root) comes fifth. Each cast must match the view type inflated
    // for that id, or a ClassCastException is thrown here.
    super(bindingComponent, root, 0
      , (View) bindings[1]
      , (View) bindings[15]
      , (MaterialButton) bindings[4]
      , (MaterialButton) bindings[8]
      , (ConstraintLayout) bindings[0]
      , (LinearLayout) bindings[9]
      , (LinearProgressIndicator) bindings[5]
      , (LinearProgressIndicator) bindings[6]
      , (SeekBar) bindings[7]
      , (TextView) bindings[10]
      , (TextView) bindings[11]
      , (TextView) bindings[12]
      , (TextView) bindings[13]
      , (TextView) bindings[14]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      );
    // rootLayout is the superclass field filled from slot 0 in the call above, so it is already
    // set when its tag is cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}

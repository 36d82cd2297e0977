/*
 * Binds the VIP dialog layout to VipDialogBaseBinding. The static table maps 22 view ids to slots
 * 1 to 22, mapBindings fills a 23-slot array with the root at 0, and the private constructor
 * passes the slots up in the base class's parameter order. There are no variables or expressions,
 * so invalidateAll and executeBindings only set and clear a dirty flag, which hasPendingBindings
 * reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

public class VipDialogBinding extends VipDialogBaseBinding{

  private static final IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  static {
    includes = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.view_bg, 1);
    viewIdMap.put(R.id.iv_banner_bg, 2);
    viewIdMap.put(R.id.btn_cancel, 3);
    viewIdMap.put(R.id.tv_title, 4);
    viewIdMap.put(R.id.tv_features, 5);
    viewIdMap.put(R.id.tv_state, 6);
    viewIdMap.put(R.id.line1, 7);
    viewIdMap.put(R.id.view_disguise_icon, 8);
    // The guideCenter field is filled from the guide_center2 id, so renaming that id in the layout
    // must also be done here.
    viewIdMap.put(R.id.guide_center2, 9);
    viewIdMap.put(R.id.icon_state, 10);
    viewIdMap.put(R.id.app_icon_position, 11);
    viewIdMap.put(R.id.tv_app_name, 12);
    viewIdMap.put(R.id.line2, 13);
    viewIdMap.put(R.id.view_fake_password, 14);
    viewIdMap.put(R.id.iv_disable_fake_password, 15);
    viewIdMap.put(R.id.line3, 16);
    viewIdMap.put(R.id.view_intruder_capture, 17);
    viewIdMap.put(R.id.iv_disable_intruder_capture, 18);
    viewIdMap.put(R.id.line4, 19);
    viewIdMap.put(R.id.tv_tip, 20);
    viewIdMap.put(R.id.btn_done, 21);
    viewIdMap.put(R.id.v_bottom, 22);
  }

  private long mDirtyFlags;

  public VipDialogBinding(DataBindingComponent component, View view) {
    // Uses 23 slots: the root at index 0 and the 22 id-mapped views.
    this(component, view,
        ViewDataBinding.mapBindings(component, view, 23, includes, viewIdMap));

  }

  private VipDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
    // Each cast must match the widget class in the layout. The base parameter order differs from
    // slot order; for example, app_icon_position in slot 11 is the first argument and btn_done in
    // slot 21 the third.
    super(component, view, 0, (View) bindings[11], (MaterialButton) bindings[3], (MaterialButton) bindings[21], (ConstraintLayout) bindings[0], (Guideline) bindings[9], (View) bindings[10], (ShapeableImageView) bindings[2], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[18], (View) bindings[7], (View) bindings[13], (View) bindings[16], (View) bindings[19], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[4], (View) bindings[22], (View) bindings[1], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[17]);
    this.mDirtyFlags = -1L;
    // root is the slot 0 view. Its layout tag is cleared first, then setRootTag records this
    // binding on the view.
    this.root.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to bind, so this only ends the pending state that invalidateAll set.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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

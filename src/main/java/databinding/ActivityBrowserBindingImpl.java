/*
 * Finds the browser screen's views in one pass over the inflated layout. sViewsWithIds gives each
 * view id a slot, mapBindings walks the view tree into a 20-slot array, and the private
 * constructor casts each slot into its ActivityBrowserBinding field, taking the root
 * ConstraintLayout from slot 0. The layout has no variables or observed fields, so each binding
 * pass only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class ActivityBrowserBindingImpl extends ActivityBrowserBinding {

  /**
   * The layout has no included layouts, so mapBindings gets null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 19 are fixed per id, and the constructor reads the root from slot 0.
    sViewsWithIds.put(R.id.top_bar, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.btn_refresh, 3);
    sViewsWithIds.put(R.id.v_et_input_bg, 4);
    sViewsWithIds.put(R.id.et_input, 5);
    sViewsWithIds.put(R.id.v_et_input_mask, 6);
    sViewsWithIds.put(R.id.btn_input_clear, 7);
    sViewsWithIds.put(R.id.btn_input_refresh, 8);
    sViewsWithIds.put(R.id.pb, 9);
    sViewsWithIds.put(R.id.web_view, 10);
    sViewsWithIds.put(R.id.recycler, 11);
    sViewsWithIds.put(R.id.empty_tip_layout, 12);
    sViewsWithIds.put(R.id.tv_empty_tip, 13);
    sViewsWithIds.put(R.id.btn_go_back, 14);
    sViewsWithIds.put(R.id.btn_go_forward, 15);
    sViewsWithIds.put(R.id.btn_home, 16);
    sViewsWithIds.put(R.id.btn_collect, 17);
    sViewsWithIds.put(R.id.btn_image, 18);
    sViewsWithIds.put(R.id.tv_image_count, 19);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 20 is the slot count: the root plus the 19 ids above. An id given a slot of 20 or more would
    // index past the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order; for example btnCollect
    // comes from slot 17 and topBar from slot 1. The 0 tells the base there are no observed local
    // fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
        , (android.widget.ProgressBar) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[6]
        , (com.rallevex.web.lib.UWebView) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, so the binding can be found again from that
    // view.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, which here only resets the flag.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a binding pass only clears the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * True from construction until the first binding pass, since the flag starts with every bit set
   * and invalidateAll sets it to 0x1.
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
    // Returns true for any id without storing anything; the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }
}

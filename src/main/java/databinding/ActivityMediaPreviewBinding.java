/*
 * Binds the media preview screen, whose root includes the video player layout as a nested binding.
 * Sixteen slots are mapped and the views are passed to MediaPreviewBinding. The player binding is
 * kept in step with this one: setLifecycleOwner, hasPendingBindings, invalidateAll and
 * executeBindings each pass on to layoutPlayer. A change reported by the player marks this binding
 * dirty.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rallevex.gallery.R;

public class ActivityMediaPreviewBinding extends MediaPreviewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The video player is included in the root and bound in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // The include's tag name, slot and layout id are parallel arrays matched by index, so each
    // include needs one entry in each array.
    sIncludes.setIncludes(0,
        new String[] {"video_player_view"},
        new int[] {1},
        new int[] {R.layout.video_player_view});
    // Plain view ids take slots 2 to 15, after the include's slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.btn_back, 3);
    sViewsWithIds.put(R.id.tv_indicator, 4);
    sViewsWithIds.put(R.id.content, 5);
    sViewsWithIds.put(R.id.view_pager, 6);
    sViewsWithIds.put(R.id.v_bottom, 7);
    sViewsWithIds.put(R.id.btn_share, 8);
    sViewsWithIds.put(R.id.btn_export, 9);
    sViewsWithIds.put(R.id.btn_detail, 10);
    sViewsWithIds.put(R.id.btn_move, 11);
    sViewsWithIds.put(R.id.btn_delete, 12);
    sViewsWithIds.put(R.id.btn_cloud_sync, 13);
    sViewsWithIds.put(R.id.progress_cloud_sync, 14);
    sViewsWithIds.put(R.id.progress_bar, 15);
  }
  // views
  private final ConstraintLayout mboundView0;

  public ActivityMediaPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 16 slots: the root, the included player and the 14 ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityMediaPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field: the included player binding, observed as field 0.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[11]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.FrameLayout) bindings[5]
        , (app.databinding.MediaPreviewBinding) bindings[1]
        , (android.widget.ProgressBar) bindings[15]
        , (android.widget.ProgressBar) bindings[14]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the player binding to this one as its container; executeBindings then runs it through
    // executeBindingsOn.
    setContainedBinding(this.layoutPlayer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only localFieldId 0 is known, matching the field count of 1 passed to the base; any other id
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutPlayer((app.databinding.MediaPreviewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutPlayer(app.databinding.MediaPreviewBinding LayoutPlayer, int fieldId) {
    // fieldId 0 is data binding's id for a change to the whole object. Only that case sets flag
    // 0x1 and returns true, which tells the base to schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so it follows this screen's lifecycle rather than
    // having none.
    layoutPlayer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This binding's flags are cleared first, then the player binding runs its pending bindings;
    // this layout has no expressions of its own.
    executeBindingsOn(layoutPlayer);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutPlayer
      flag 1 (0x2L): invalidate all
    flag mapping end*/

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding's flags or the player's pending state say so. The lock covers only
    // this binding's flag, not the player's check.
    return layoutPlayer.hasPendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Sets only the invalidate-all flag, 0x2, and also invalidates the player so that both rebind
    // on the next pass.
    layoutPlayer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}

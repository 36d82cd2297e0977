/*
 * Binds a layout that has no bound variables. The constructor finds the root and three views (a
 * ViewPager2, a TabLayout and a MaterialButton) through the id map, hands the three to the
 * superclass and marks the binding dirty. From then on, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear dirtyFlags, because no view is ever updated from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rallevex.gallery.R;

public class MainPagerBinding extends ActivityOnboardingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here become indexes into the array that mapBindings returns. Slot 0 is the
    // root, so the array size of 4 passed below must stay one more than the highest slot.
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.btnStart, 3);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public MainPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MainPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, 
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
      , (MaterialButton) bindings[3]
      , (TabLayout) bindings[2]
      , (ViewPager2) bindings[1]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment instead of OR-ing is enough because 0x1 is the only flag this binding
        // ever uses.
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

/*
 * Binds the media picker layout to a MediaViewModel. setViewModel stores the model, sets flag 0x1,
 * notifies id 8 and requests a rebind. executeBindings then sets the capture button's click from
 * the model held at that moment. The four slots hold the root, the fragment container, the capture
 * button and the confirm button, and only the capture button is bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;
import com.rallevex.media.MediaViewModel;

public class ActivitySysMediaBinding extends MediaPickerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_container, 1);
    sViewsWithIds.put(R.id.capture_button, 2);
    sViewsWithIds.put(R.id.confirm_button, 3);
  }
  // views
  private final ConstraintLayout mboundView0;

  public ActivitySysMediaBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 4 slots: the root plus the three ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivitySysMediaBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(MediaViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on property 8 hear about the new model before the rebind runs.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The capture button's click asks the view model for a photo (201), as the media page's own button does.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The model is read once into a local, so the listener keeps the model that was current when
    // bound. With no model, the click listener is removed.
    MediaViewModel viewModel = mViewModel;
    captureButton.setOnClickListener(viewModel == null ? null : v -> viewModel.checkIsSelected(201));
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): invalidate all
    flag mapping end*/

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks invalidate-all; either flag being set makes hasPendingBindings true until the
      // next pass.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 8 is the binding id of viewModel
    if (8 == variableId) {
      setViewModel((MediaViewModel) variable);
    }
    else {
      // Any other id is rejected, so the caller learns that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }
}

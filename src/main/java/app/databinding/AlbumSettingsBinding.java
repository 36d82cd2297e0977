/*
 * Concrete binding for the album settings layout: it locates fourteen views, passes them to
 * AlbumSettingsBaseBinding, and keeps tvName showing the name of the view model's current album.
 * setViewModel and invalidateAll record changes as bits in dirtyFlags under a lock, and each asks
 * for a rebind; executeBindings then takes and clears those bits and writes the text. Nothing
 * observable is registered, so edits inside the model or its album are not shown until
 * setViewModel or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import album.model.AlbumModel;

public class AlbumSettingsBinding extends AlbumSettingsBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array; slots 0 and 1 (cl and tvName) are not
   * listed and are the two views whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.btn_exit, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.btn_name, 5);
    sViewsWithIds.put(R.id.tv_name_title, 6);
    sViewsWithIds.put(R.id.iv_name_icon, 7);
    sViewsWithIds.put(R.id.btn_cover, 8);
    sViewsWithIds.put(R.id.tv_cover_title, 9);
    sViewsWithIds.put(R.id.iv_cover_icon, 10);
    sViewsWithIds.put(R.id.iv_cover, 11);
    sViewsWithIds.put(R.id.btn_delete, 12);
    sViewsWithIds.put(R.id.progress_bar, 13);
  }

  /**
   * Bit 0x1 marks a new view model and 0x2 a full refresh; the starting value -1 has every bit set
   * until the constructor's invalidateAll replaces it.
   */
  private long dirtyFlags = -1;
  public AlbumSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // 14 is the slot count, indices 0 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private AlbumSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast index must match the slot assigned above, for example btn_cover is slot 8 and so
    // is passed first; 0 observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.ProgressBar) bindings[13]
        , (android.view.View) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.cl.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops a pending 0x1, which loses nothing because executeBindings tests
      // both bits with the same mask 0x3.
      dirtyFlags = 0x2L;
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
  public void setViewModel(com.rallevex.gallery.ui.album.AlbumSettingsViewModel ViewModel) {
    // The model is stored before the flag is set and the rebind requested, so the pass this
    // triggers reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 4 is the same binding id that setVariable accepts for this model.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to mark dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change arriving while the views are
      // being updated sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.rallevex.gallery.ui.album.AlbumSettingsViewModel viewModel = mViewModel;
    java.lang.String viewModelCurrentAlbumName = null;
    AlbumModel viewModelCurrentAlbum = null;

    // 0x3 covers both the view-model bit and the full-refresh bit, so either one reloads the name.
    if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentAlbum
                    viewModelCurrentAlbum = viewModel.getCurrentAlbum();
                }


                // A null model or a null current album leaves the name null, and tvName is then
                // given null text.
                if (viewModelCurrentAlbum != null) {
                    // read viewModel.currentAlbum.name
                    viewModelCurrentAlbumName = viewModelCurrentAlbum.getName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tvName, viewModelCurrentAlbumName);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Only id 4 is accepted; any other id returns false without touching the binding.
    boolean variableSet = true;
    // 4 is the binding id of viewModel
    if (4 == variableId) {
      setViewModel((com.rallevex.gallery.ui.album.AlbumSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}

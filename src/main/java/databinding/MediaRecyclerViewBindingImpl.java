/*
 * Binds the media grid layout to MediaViewModel; only the album button's text depends on data.
 * setViewModel stores the model and sets a dirty bit, and executeBindings reads the album title
 * LiveData, observes it in slot 0 and writes its value to btnAlbum. onFieldChange marks the title
 * dirty when that LiveData changes. All three dirty bits share the single mask 0x7, so any of them
 * rewrites the button text.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;
import com.rallevex.media.MediaViewModel;

public class MediaRecyclerViewBindingImpl extends MediaRecyclerViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 1, the album button, is not in this id map; its tag is cleared in the constructor. The
   * tv_take id is mapped to slot 2, which becomes btnTake.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_take, 2);
    sViewsWithIds.put(R.id.recycler, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MediaRecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The five slots are the root, the album button and three id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private MediaRecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 is the single observer slot for the album title LiveData.
    super(bindingComponent, root, 1
        , (android.widget.ProgressBar) bindings[4]
        , (com.rallevex.base.view.dragselectrecyclerview.DragSelectRecyclerview) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tags on the root and the album button before setRootTag stores this binding on
    // the root.
    this.btnAlbum.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Slot number used both when registering the title LiveData and when switching in onFieldChange.
   */
  private static final int FIELD_MODEL_ALBUMTITLELIVE = 0;
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case FIELD_MODEL_ALBUMTITLELIVE :
        return onChangeModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModelTitle(androidx.lifecycle.LiveData<java.lang.String> ModelTitle, int fieldId) {
    // Only fieldId 0 counts; bit 0x1 is inside the 0x7 mask, so the next pass re-reads the title.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(MediaViewModel ViewModel) {
    // The model is stored before the flag, so the rebind reads the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 7 is the binding id of viewModel, the same id setVariable checks.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelAlbumTitleValue = null;
    com.rallevex.media.MediaViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.String> viewModelAlbumTitle = null;

    // 0x7 covers a title change (0x1), a new model (0x2) and invalidate-all (0x4).
    if ((dirtyFlags & 0x7L) != 0) {


        if ((dirtyFlags & 0x7L) != 0) {
                // The title LiveData comes from getAlbumTitle2; with a null model it stays null.
                if (viewModel != null) {
                    // read viewModel.albumTitleLive
                    viewModelAlbumTitle = viewModel.getAlbumTitle2();
                }
                // A null LiveData removes any observer left in slot 0; otherwise later title
                // changes arrive through onFieldChange.
                updateLiveDataRegistration(0, viewModelAlbumTitle);


                // The value stays null when there is no LiveData or it holds nothing, and setText
                // then receives null.
                if (viewModelAlbumTitle != null) {
                    // read viewModel.albumTitleLive.getValue()
                    viewModelAlbumTitleValue = viewModelAlbumTitle.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Uses the same mask as the read block, so the text is written exactly when the title was
        // re-read.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAlbum, viewModelAlbumTitleValue);
    }
}
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.albumTitleLive
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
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
      // Replaces all bits with 0x4, which alone matches the 0x7 mask, so the title is re-read.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts only id 7; other ids return false, and a value that is not a MediaViewModel fails
    // the cast.
    boolean variableSet = true;
    // 7 is the binding id of viewModel
    if (7 == variableId) {
      setViewModel((MediaViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}

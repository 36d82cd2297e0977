/*
 * Keeps the recycle bin screen in step with its view model. The view model's three LiveData values
 * for selection state, album statistics and selected count are observed through local field slots
 * 0, 1 and 2, and each change sets a dirty bit. executeBindings reads only the values whose own
 * bit, the view model bit or the invalidate bit is set. It then re-registers the observers, shows
 * or hides buttons and texts, and rewrites the album count text. setViewModel and invalidateAll
 * feed the same mask, and requestRebind schedules the pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.rallevex.base.view.dragselectrecyclerview.DragSelectRecyclerview;
import com.rallevex.gallery.R;
import com.rallevex.gallery.adapters.BindingAdapters;
import com.rallevex.gallery.ui.recycle.RecycleBinViewModel;

import album.model.AlbumModel;

public class RecycleBinFragmentBindingImpl extends RecycleBinFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 11 to 15 are found by id, and slots 0 to 10 are tagged views, for the 16 slots passed to
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.tv_tip, 12);
    sViewsWithIds.put(R.id.recycler, 13);
    sViewsWithIds.put(R.id.empty_tip, 14);
    sViewsWithIds.put(R.id.progress_bar, 15);
  }

  // 0x1: hasSelection, 0x2: album, 0x4: selectedCount, 0x8: viewModel, 0x10: invalidate all
  private long mDirtyFlags = -1L;

  public RecycleBinFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  /**
   * Reached through onFieldChange for slot 1; only a whole-value change marks the album bit, and
   * any other field id reports no change.
   */
  private boolean onChangeViewModelAlbum(androidx.lifecycle.MutableLiveData viewModelAlbum, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelHasSelection(androidx.lifecycle.MutableLiveData viewModelHasSelection, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelSelectedCount(androidx.lifecycle.MutableLiveData viewModelSelectedCount, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Routes a change to the handler for the slot that observed it: 0 is hasSelection, 1 the album
   * statistics and 2 the selected count, matching the indices given to updateLiveDataRegistration.
   * Any other slot returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        return onChangeViewModelSelectedCount((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
      return onChangeViewModelAlbum((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return onChangeViewModelHasSelection((androidx.lifecycle.MutableLiveData) object, fieldId);
  }

  @Override
  public void setViewModel(RecycleBinViewModel viewModel) {
    // Flags only the view model bit 0x8, which every read mask in executeBindings includes, so
    // each LiveData is fetched again from the new model.
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    RecycleBinViewModel viewModel = this.viewModel;
    boolean hasSelectedItems = true;
    boolean selecting;
    boolean notSelecting;
    AlbumModel album;
    // 0x1f is any of the five input bits; with none of them set, nothing is read and the derived
    // values fall back to false or null.
    if ((0x1fL & dirtyFlags) != 0L) {
      // 0x1d combines the hasSelection, selected count, view model and invalidate bits, so a
      // change to the count alone also re-reads the selection flag it depends on.
      long selectionFlags = dirtyFlags & 0x1dL;
      if (selectionFlags != 0L) {
        LiveData<?> viewModelHasSelection;
        if (viewModel != null) {
          viewModelHasSelection = viewModel.getHasSelection();
        } else {
          viewModelHasSelection = null;
        }
        // Re-registers slot 0 on each read so the observer follows the current LiveData; with a
        // null view model null is passed.
        updateLiveDataRegistration(0, viewModelHasSelection);
        // safeUnbox turns a null LiveData or a null value into false.
        selecting = safeUnbox(viewModelHasSelection != null ? (Boolean) viewModelHasSelection.getValue() : null);
        // Records the selection state in the local copy, 0x40 when selecting and 0x20 otherwise;
        // 0x40 then gates reading the selected count below.
        if (selectionFlags != 0L) {
          if (selecting) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
        if ((dirtyFlags & 0x19L) != 0L) {
          notSelecting = safeUnbox(!selecting);
        } else {
          notSelecting = false;
        }
      } else {
        selecting = false;
        notSelecting = false;
      }
      // 0x1a is the album, view model or invalidate bit; only then is the statistics LiveData
      // fetched and registered in slot 1.
      if ((dirtyFlags & 0x1aL) != 0L) {
        LiveData<?> viewModelAlbum;
        if (viewModel != null) {
          viewModelAlbum = viewModel.getStatistics();
        } else {
          viewModelAlbum = null;
        }
        updateLiveDataRegistration(1, viewModelAlbum);
        if (viewModelAlbum != null) {
          album = (AlbumModel) viewModelAlbum.getValue();
        } else {
          album = null;
        }
      } else {
        album = null;
      }
    } else {
      selecting = false;
      notSelecting = false;
      album = null;
    }
    // the selected count is only read while selecting
    if ((0x40L & dirtyFlags) != 0L) {
      LiveData<?> viewModelSelectedCount;
      if (viewModel != null) {
        viewModelSelectedCount = viewModel.getSelectedCount();
      } else {
        viewModelSelectedCount = null;
      }
      updateLiveDataRegistration(2, viewModelSelectedCount);
      // A null count unboxes to 0 and counts as no selection; for example, selecting with a count
      // of 3 keeps hasSelectedItems true, and a count of 0 clears it.
      if (safeUnbox(viewModelSelectedCount != null ? (Integer) viewModelSelectedCount.getValue() : null) <= 0) {
        hasSelectedItems = false;
      }
    } else {
      hasSelectedItems = false;
    }
    long selectionFlags = 0x1dL & dirtyFlags;
    boolean showSelectionActions;
    if (selectionFlags != 0L) {
      // Delete, select-all and the bottom bar show only when selecting with at least one item;
      // selecting with a count of 0 gives false.
      showSelectionActions = selecting ? hasSelectedItems : false;
    } else {
      showSelectionActions = false;
    }
    // Move, empty-bin and its hint follow the selection flag, while restore, share and the
    // selection hint follow its inverse; any mask matching 0x19 also matches 0x1d, so notSelecting
    // here is always the inverse and the two groups never show together.
    if ((0x19L & dirtyFlags) != 0L) {
      BindingAdapters.bindingVisible(moveButton, selecting);
      BindingAdapters.bindingVisible(restoreButton, notSelecting);
      BindingAdapters.bindingVisible(shareButton, notSelecting);
      BindingAdapters.bindingVisible(emptyBinButton, selecting);
      BindingAdapters.bindingVisible(emptyHintText, selecting);
      BindingAdapters.bindingVisible(selectionHintText, notSelecting);
    }
    if (selectionFlags != 0L) {
      BindingAdapters.bindingVisible(deleteButton, showSelectionActions);
      BindingAdapters.bindingVisible(selectAllButton, showSelectionActions);
      BindingAdapters.bindingVisible(bottomBar, showSelectionActions);
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
      // With no view model or no value, album is null and is passed on as null.
      BindingAdapters.bindingAlbumCountDescribe(albumCountText, album);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the invalidate bit 0x10, which every mask in executeBindings includes, so the
      // next pass refreshes every bound view.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  private RecycleBinFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 3 reserves the three LiveData observer slots, and each argument is cast
    // from its slot index, so the indices must match the layout's tags and the id map above.
    super(bindingComponent, root, 3
        , (MaterialButton) bindings[6]
        , (MaterialButton) bindings[10]
        , (MaterialButton) bindings[3]
        , (MaterialButton) bindings[1]
        , (MaterialButton) bindings[9]
        , (MaterialButton) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[14]
        , (ProgressBar) bindings[15]
        , (DragSelectRecyclerview) bindings[13]
        , (View) bindings[11]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[2]
        , (View) bindings[8]);
    // Clears the tags mapBindings used to find slots 0 to 10; the views found by id keep theirs.
    this.moveButton.setTag(null);
    this.deleteButton.setTag(null);
    this.restoreButton.setTag(null);
    this.shareButton.setTag(null);
    this.selectAllButton.setTag(null);
    this.emptyBinButton.setTag(null);
    this.rootLayout.setTag(null);
    this.albumCountText.setTag(null);
    this.emptyHintText.setTag(null);
    this.selectionHintText.setTag(null);
    this.bottomBar.setTag(null);
    // setRootTag links the root view to this binding before invalidateAll schedules the first
    // pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 4 is the binding id of viewModel
    if (4 == variableId) {
      setViewModel((RecycleBinViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}

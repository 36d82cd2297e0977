/*
 * Connects an album file screen layout to an AlbumFileViewModel: it finds the layout's views,
 * observes three LiveData values from the model, and sets button visibility, icons and text from
 * them. Each source of change raises its own bit in mDirtyFlags: 0x1 for hasItems, 0x2 for
 * emptyState, 0x4 for album, 0x8 for a new view model and 0x10 for full invalidation.
 * onFieldChange and setViewModel raise bits and request a rebind. executeBindings later takes and
 * clears the bits under the lock and recomputes only the values whose inputs changed,
 * re-registering the LiveData it reads under fixed slots.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevex.base.view.dragselectrecyclerview.DragSelectRecyclerview;
import com.rallevex.gallery.R;
import com.rallevex.gallery.adapters.BindingAdapters;
import com.rallevex.gallery.ui.albumfile.AlbumFileViewModel;

import album.model.AlbumModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AlbumFileBinding2 extends AlbumFileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots (17–24) in the array that mapBindings fills; the other slots
     * are filled from layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.btn_sort, 18);
        sViewsWithIds.put(R.id.btn_select_all, 19);
        sViewsWithIds.put(R.id.recycler, 20);
        sViewsWithIds.put(R.id.ll_desc, 21);
        sViewsWithIds.put(R.id.ad_container, 22);
        sViewsWithIds.put(R.id.empty_tip, 23);
        sViewsWithIds.put(R.id.progress_bar, 24);
    }

    public AlbumFileBinding2(DataBindingComponent bindingComponent, View view) {
        // 25 is the slot count, one slot for each view index from 0 to 24.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    private AlbumFileBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of LiveData slots (0–2) that updateLiveDataRegistration and
        // onFieldChange use. The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, view, 3
                , (FrameLayout) bindings[22]
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[15]
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[13]
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[14]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[19]
                , (MaterialButton) bindings[12]
                , (MaterialButton) bindings[18]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[23]
                , (FloatingActionButton) bindings[16]
                , (Flow) bindings[8]
                , (LinearLayoutCompat) bindings[21]
                , (LinearLayoutCompat) bindings[2]
                , (ProgressBar) bindings[24]
                , (DragSelectRecyclerview) bindings[20]
                , (View) bindings[17]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[11]
        );
        // Clears the tags on the views that the binding pass writes to, after mapBindings has used
        // those tags to place the views in the array.
        this.btnSelectAll.setTag(null);
        this.btnCopy.setTag(null);
        this.btnMove.setTag(null);
        this.btnDelete.setTag(null);
        this.btnShare.setTag(null);
        this.btnFavorite.setTag(null);
        this.btnRename.setTag(null);
        this.btnHide.setTag(null);
        this.btnMore.setTag(null);
        this.btnCancel.setTag(null);
        this.fabAdd.setTag(null);
        this.flowTags.setTag(null);
        this.llDefault.setTag(null);
        this.tvCount.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        this.view.setTag(null);
        setRootTag(view);
        // Sets the full-invalidation bit and requests the first pass, so every value is computed
        // once before any LiveData changes.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings registered a LiveData under: 0 for
        // getHasItems, 1 for getEmptyState and 2 for getAlbum. An unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelHasItems((MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelEmptyState((MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelSortOrder((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Raises bit 0x1 only for fieldId 0; any other id returns false and leaves the flags
     * unchanged. Returning true lets the base class request a rebind.
     */
    private boolean onChangeViewModelHasItems(MutableLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the slot 0 handler's pattern, raising bit 0x2.
     */
    private boolean onChangeViewModelEmptyState(MutableLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2, which executeBindings registers with the album LiveData, and raises bit 0x4.
     */
    private boolean onChangeViewModelSortOrder(MutableLiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 lies in every input mask (0x1b, 0x19, 0x18, 0x1c), so a new model refreshes all
     * derived values and all LiveData registrations on the next pass.
     */
    @Override
    public void setViewModel(AlbumFileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        //region property locals;
        long dirtyFlags;
        // Takes and clears the flags in one locked step; a bit raised during this pass stays set
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AlbumFileViewModel viewModel = this.viewModel;
        int fabImage = 0;
        String albumName = null;
        LiveData album$0 = null;
        AlbumModel album = null;
        Integer emptyState = null;
        int itemCount = 0;
        //endregion

        //region property usages;
        long dirtyFlags$0 = dirtyFlags;
        boolean showMore = false;
        boolean hasItems = false;
        boolean useGridIcon = false;
        boolean showTags = false;
        boolean showEditing = false;
        boolean showSingleAction = false;
        boolean hasImages = false;
        int layoutTypeIcon = 0;
        // Each value below is recomputed only when one of its input bits is set. The binding
        // blocks further down use the same masks, so a view is written only when its inputs were
        // recomputed.
        if ((dirtyFlags$0 & 0x1fL) != 0) {
            if ((dirtyFlags$0 & 0x1bL) != 0) {
                // Registers slot 0 on the model's hasItems LiveData, or on null when there is no
                // model; safeUnbox turns a null value into false.
                LiveData hasItems$0 = viewModel != null ? viewModel.getHasItems() : null;
                updateLiveDataRegistration(0, hasItems$0);
                hasItems = ViewDataBinding.safeUnbox(hasItems$0 != null ? (Boolean) hasItems$0.getValue() : null);
                if ((dirtyFlags$0 & 0x1bL) != 0) {
                    // Records the outcome as local bits: 0x1000 and 0x4000 when hasItems is true,
                    // 0x800 and 0x2000 when false. The emptyState step below runs only on 0x1000
                    // or 0x4000.
                    dirtyFlags$0 |= hasItems ? 0x1000L : 0x800L;
                    dirtyFlags$0 |= hasItems ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags$0 & 0x19L) != 0) {
                    // A change to emptyState alone (0x2) misses mask 0x19, so showTags and its
                    // views are left untouched.
                    showTags = ViewDataBinding.safeUnbox(!hasItems);
                }
            }
            if ((dirtyFlags$0 & 0x18L) != 0 && viewModel != null) {
                fabImage = viewModel.getFabImage();
            }
            if ((dirtyFlags$0 & 0x1cL) != 0) {
                // A null model or a null album leaves albumName null and the layout type 0.
                album$0 = viewModel != null ? viewModel.getAlbum() : null;
                updateLiveDataRegistration(2, album$0);
                album = album$0 != null ? (AlbumModel) album$0.getValue() : null;
                int albumLayout = 0;
                if (album != null) {
                    albumName = album.getName();
                    albumLayout = album.getLayoutType();
                }
                // Layout type 0, including the case with no album, selects the grid icon and
                // raises 0x100, which enables the count step. Any other type, for example 1, picks
                // the list icon and raises 0x80 instead.
                useGridIcon = albumLayout == 0;
                if ((dirtyFlags$0 & 0x1cL) != 0) {
                    dirtyFlags$0 |= useGridIcon ? 0x40L : 0x20L;
                    dirtyFlags$0 |= useGridIcon ? 0x100L : 0x80L;
                }
                layoutTypeIcon = useGridIcon ? R.drawable.ic_album_file_grid : R.drawable.ic_album_file_list;
            }
        }
        if ((dirtyFlags$0 & 0x5100L) != 0) {
            if ((dirtyFlags$0 & 0x5000L) != 0) {
                // Slot 1 is registered only while hasItems is true. A null emptyState unboxes to
                // 0, which hides both action groups.
                LiveData emptyState$0 = viewModel != null ? viewModel.getEmptyState() : null;
                updateLiveDataRegistration(1, emptyState$0);
                emptyState = emptyState$0 != null ? (Integer) emptyState$0.getValue() : null;
                int emptyStateRes = ViewDataBinding.safeUnbox(emptyState);
                // Example: with hasItems true, emptyState 1 shows both the single-item and the
                // editing actions, 3 shows only the editing actions, and 0 or below shows neither.
                showSingleAction = (dirtyFlags$0 & 0x4000L) != 0 && emptyStateRes == 1;
                showEditing = (dirtyFlags$0 & 0x1000L) != 0 && emptyStateRes > 0;
            }
            // Runs only for the grid layout. An image count of 0 or less, or no album, raises
            // 0x200, so the video count is checked next.
            if ((dirtyFlags$0 & 0x100L) != 0) {
                if (viewModel != null) {
                    album$0 = viewModel.getAlbum();
                }
                updateLiveDataRegistration(2, album$0);
                if (album$0 != null) {
                    album = (AlbumModel) album$0.getValue();
                }
                itemCount = album != null ? album.getImageCount() : 0;
                hasImages = itemCount > 0;
                if ((dirtyFlags$0 & 0x100L) != 0) {
                    dirtyFlags$0 |= hasImages ? 0x400L : 0x200L;
                }
            }
        }
        // the editing actions only show while hasItems is set
        if ((dirtyFlags$0 & 0x1bL) == 0 || !hasItems) {
            showEditing = false;
            showSingleAction = false;
        }
        boolean hasVideos = (dirtyFlags$0 & 0x200L) != 0 && (album != null ? album.getVideoCount() : 0) > 0;
        // Example: a grid layout with 0 images and 2 videos gives showMore true; with 0 images and
        // 0 videos, or with a non-grid layout, it is false.
        showMore = (dirtyFlags$0 & 0x100L) != 0 && (hasImages || hasVideos);
        if ((dirtyFlags$0 & 0x1cL) == 0 || !useGridIcon) {
            showMore = false;
        }
        //endregion

        //region binding;
        if ((dirtyFlags$0 & 0x19L) != 0) {
            // The hasItems group and the showTags group always take opposite values. With items
            // present, select-all, hide and date show, while move, delete, add, the tag flow and
            // the default layout hide; with no items it is the reverse.
            BindingAdapters.bindingVisible(this.btnSelectAll, hasItems);
            BindingAdapters.bindingVisible(this.btnMove, showTags);
            BindingAdapters.bindingVisible(this.btnDelete, showTags);
            BindingAdapters.bindingVisible(this.btnHide, hasItems);
            BindingAdapters.bindingVisible(this.fabAdd, showTags);
            BindingAdapters.bindingVisible(this.flowTags, showTags);
            BindingAdapters.bindingVisible(this.llDefault, showTags);
            BindingAdapters.bindingVisible(this.tvDate, hasItems);
        }
        // Runs on any hasItems or emptyState change, since both feed showEditing and
        // showSingleAction.
        if ((dirtyFlags$0 & 0x1bL) != 0) {
            BindingAdapters.bindingVisible(this.btnCopy, showEditing);
            BindingAdapters.bindingVisible(this.btnShare, showSingleAction);
            BindingAdapters.bindingVisible(this.btnRename, showEditing);
            BindingAdapters.bindingVisible(this.btnMore, showSingleAction);
            BindingAdapters.bindingVisible(this.view, showEditing);
        }
        if ((dirtyFlags$0 & 0x1cL) != 0) {
            BindingAdapters.bindingAppIconRes(this.btnFavorite, layoutTypeIcon);
            BindingAdapters.bindingAlbumCountDescribe(this.tvCount, album);
            BindingAdapters.bindingVisible(this.tvCount, showMore);
            TextViewBindingAdapter.setText(this.tvTitle, albumName);
        }
        // Written only on full invalidation or a new model, which matches when fabImage is read;
        // with no model it is 0.
        if ((dirtyFlags$0 & 0x18L) != 0) {
            BindingAdapters.bindingAppImageRes(this.fabAdd, fabImage);
        }
        //endregion
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit that is still raised, including one from a LiveData change not yet bound, counts
        // as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with the single bit 0x10 instead of OR-ing it in. Since 0x10 lies
        // in every input mask, the next pass rebuilds every value.
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}

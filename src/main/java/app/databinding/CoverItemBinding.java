/*
 * Binds an album cover card to an AlbumModel. setItemViewModel, or setVariable with id 4, stores
 * the model, sets a dirty bit and requests a rebind; executeBindings then writes the album's total
 * media count to titleText and its name to tipText. Dirty bits are read and cleared together under
 * the object's lock, so an invalidation that arrives during a pass is kept for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

import album.model.AlbumModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CoverItemBinding extends ItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Only three ids are listed; slots 1 and 2 are the two text views, which mapBindings finds
        // by their binding tags rather than by id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content, 3);
        viewsWithIds.put(R.id.iv_cover, 4);
        viewsWithIds.put(R.id.btn_more, 5);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    // bit 0x1: view model changed, bit 0x2: invalidate all
    private long dirtyFlags = -1L;
    public CoverItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private CoverItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Both text views carry expression tags from inflation, so they are cleared like the
        // root's.
        this.titleText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setItemViewModel(@Nullable final AlbumModel ItemViewModel) {
        // Passing null is allowed; the next pass then shows a count of 0 and a null name.
        this.viewModel = ItemViewModel;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 4, the same id setVariable accepts for this model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means any bit set while this pass runs
        // survives into the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AlbumModel viewModel = this.viewModel;
        String myImageCountviewModelGetVideoCount = null;
        int viewModelGetImageCountviewModelGetVideoCount = 0;
        String viewModelGetName = null;
        int viewModelGetVideoCount = 0;
        int viewModelGetImageCount = 0;

        // Either bit, a new model or a full invalidation, triggers reading. With a null model all
        // counts stay 0, so the title shows "0"; for example, 12 images and 3 videos give the
        // title "15".
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelGetImageCount = viewModel.getImageCount();
                viewModelGetName = viewModel.getName();
                viewModelGetVideoCount = viewModel.getVideoCount();
            }
            viewModelGetImageCountviewModelGetVideoCount  = viewModelGetImageCount + viewModelGetVideoCount;
            myImageCountviewModelGetVideoCount  = String.valueOf(viewModelGetImageCountviewModelGetVideoCount);
        }
        // Same mask as above, so the values computed there are always the ones written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, myImageCountviewModelGetVideoCount);
            TextViewBindingAdapter.setText(this.tipText, viewModelGetName);
        }
    }
    /**
     * Flag to indicate that there are pending updates based on changes to this
     * object.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Invalidate all properties and refresh the UI.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of itemViewModel
        if (4 == variableId) {
            setItemViewModel((AlbumModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

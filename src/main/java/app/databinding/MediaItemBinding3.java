/*
 * Binds a recycle bin card to a RecycleBinModel. setCardViewModel, or setVariable with id 4,
 * stores the model, marks it dirty and requests a rebind; executeBindings then shows the import
 * time in titleText, the file name in detailText and the formatted size in statusText. The dirty
 * flags are taken and reset under the object's lock at the start of each pass, so a change made
 * while a pass runs is handled by the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

import app.album2.RecycleBinModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MediaItemBinding3 extends CardListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Ids start at slot 4 because slots 0 to 3 are the root and the three text views, which
        // are found through their binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_media, 4);
        viewsWithIds.put(R.id.ll_name, 5);
        viewsWithIds.put(R.id.tv_duration, 6);
        viewsWithIds.put(R.id.btn_status, 7);
    }

    // bit 0x1: view model changed, bit 0x2: invalidate all
    private long dirtyFlags = -1L;
    public MediaItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private MediaItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: btn_status, slot 7, comes first, and the
        // root, slot 0, second.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        // These three are the views that executeBindings writes to.
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setCardViewModel(@Nullable final RecycleBinModel CardViewModel) {
        // A null model is accepted; the next pass then passes 0L as the time and null as the name
        // and size.
        this.viewModel = CardViewModel;
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
        }
        // Uses id 4, the same id setVariable maps to this model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final RecycleBinModel viewModel = this.viewModel;
        long viewModelGetImportTime = 0L;
        String viewModelFormatSize = null;
        String viewModelGetFileName = null;

        // Model getters run only when a pass is pending and a model is set; otherwise the defaults
        // declared just above are used.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel.importTime
            viewModelGetImportTime = viewModel.getImportTime();
            // read viewModel.formatSize()
            viewModelFormatSize = viewModel.formatSize();
            // read viewModel.fileName
            viewModelGetFileName = viewModel.getFileName();
        }

        // This check does not depend on the model, so after the model is set to null the views are
        // still written, with a time of 0L and a null name and size.
        if ((dirtyFlags & 0x3L) != 0) {
            com.rallevex.gallery.adapters.BindingAdapters.bindingTimeYearMonthDayWord(this.titleText, viewModelGetImportTime);
            TextViewBindingAdapter.setText(this.detailText, viewModelGetFileName);
            TextViewBindingAdapter.setText(this.statusText, viewModelFormatSize);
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
        // 4 is the binding id of cardViewModel
        if (4 == variableId) {
            setCardViewModel((RecycleBinModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Shows the sort options for an AlbumModel. For each of five sort keys, a row's order icon and
 * label show, and the row's text is enabled, only when that key is the album's current sort type.
 * setItem stores the album, raises bit 0x1 and requests a rebind, and invalidateAll raises 0x2;
 * executeBindings recomputes every value when either bit is set. No field is observed, so later
 * changes inside the album appear only after setItem or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;
import com.rallevex.gallery.adapters.BindingAdapters;

import album.model.AlbumModel;
import app.album2.SortType;

public class FileSortBinding extends ActionPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title and the five sort buttons are found by id and placed in slots 16–21; the remaining
     * slots come from layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final ConstraintLayout mRootView;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.btn_import_date, 17);
        sViewsWithIds.put(R.id.btn_create_date, 18);
        sViewsWithIds.put(R.id.btn_file_size, 19);
        sViewsWithIds.put(R.id.btn_file_type, 20);
        sViewsWithIds.put(R.id.btn_file_name, 21);
    }

    public FileSortBinding(DataBindingComponent bindingComponent, View view) {
        // 22 slots, one for each view index from 0 to 21.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private FileSortBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed fields. The slots are cast in the superclass parameter order, and the root
        // in slot 0 is kept separately as mRootView.
        super(bindingComponent, view, 0
                , (MaterialButton) bindings[18]
                , (MaterialButton) bindings[21]
                , (MaterialButton) bindings[19]
                , (MaterialButton) bindings[20]
                , (MaterialButton) bindings[17]
                , (AppCompatImageView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatImageView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (AppCompatImageView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatImageView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[16]
        );
        // Clears the tags on the views the binding pass writes to, after mapBindings has used
        // those tags to fill the slots.
        this.firstIcon.setTag(null);
        this.firstLabel.setTag(null);
        this.secondIcon.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdIcon.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthIcon.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthIcon.setTag(null);
        this.fifthLabel.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A null item is accepted and produces the all-zero case in executeBindings.
     */
    @Override
    public void setItem(AlbumModel Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        //region property locals;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AlbumModel item = this.item;
        //endregion

        //region property usages;
        long dirtyFlags$0 = dirtyFlags;
        int descLabel1ResId = 0;
        boolean ascEnabled1 = false;
        int descLabel2ResId = 0;
        boolean ascEnabled2 = false;
        int descLabel3ResId = 0;
        boolean ascEnabled3 = false;
        int descLabel4ResId = 0;
        boolean ascEnabled4 = false;
        int descLabel5ResId = 0;
        boolean ascEnabled5 = false;
        int ascIcon1ResId = 0;
        int ascIcon2ResId = 0;
        int ascIcon3ResId = 0;
        int ascIcon4ResId = 0;
        int ascIcon5ResId = 0;
        // Either bit recomputes every value; when neither is set, no view is written.
        if ((dirtyFlags$0 & 0x3L) != 0) {
            int sortMethod = 0;
            int importDate = 0;
            int fileType = 0;
            int fileSize = 0;
            int fileName = 0;
            int createDate = 0;
            boolean descending1 = false;
            boolean descending2 = false;
            boolean descending3 = false;
            boolean descending4 = false;
            boolean descending5 = false;
            // With a null item every value stays 0, so the SortType constant with ordinal 0 counts
            // as selected and every order reads as descending.
            if (item != null) {
                sortMethod = item.getFileSortType();
                importDate = item.getSortImportTime();
                fileType = item.getSortFileType();
                fileSize = item.getSortFileSize();
                fileName = item.getSortFileName();
                createDate = item.getSortCreationTime();
            }
            // One reused local holds each constant's ordinal in turn. Because enum ordinals are
            // distinct, at most one ascEnabled flag ends up true, and none is true when sortMethod
            // matches none of these five.
            int $label1 = SortType.IMPORT_DATE.ordinal();
            ascEnabled1 = sortMethod == $label1;
            $label1 = SortType.FILE_NAME.ordinal();
            ascEnabled2 = sortMethod == $label1;
            $label1 = SortType.CREATE_DATE.ordinal();
            ascEnabled3 = sortMethod == $label1;
            $label1 = SortType.FILE_SIZE.ordinal();
            ascEnabled4 = sortMethod == $label1;
            $label1 = SortType.FILE_TYPE.ordinal();
            ascEnabled5 = sortMethod == $label1;
            // a stored order of 0 is shown as descending
            descending1 = importDate == 0;
            descending2 = fileType == 0;
            descending3 = fileSize == 0;
            descending4 = fileName == 0;
            descending5 = createDate == 0;
            if ((dirtyFlags$0 & 0x3L) != 0) {
                dirtyFlags$0 |= descending1 ? 0x80L : 0x40L;
                dirtyFlags$0 |= descending1 ? 0x200L : 0x100L;
            }
            if ((dirtyFlags$0 & 0x3L) != 0) {
                dirtyFlags$0 |= descending2 ? 0x20000L : 0x10000L;
                dirtyFlags$0 |= descending2 ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags$0 & 0x3L) != 0) {
                dirtyFlags$0 |= descending3 ? 0x2000L : 0x1000L;
                dirtyFlags$0 |= descending3 ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags$0 & 0x3L) != 0) {
                dirtyFlags$0 |= descending4 ? 0x8L : 0x4L;
                dirtyFlags$0 |= descending4 ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags$0 & 0x3L) != 0) {
                dirtyFlags$0 |= descending5 ? 0x20L : 0x10L;
                dirtyFlags$0 |= descending5 ? 0x800L : 0x400L;
            }
            // Each order flag picks a matching label and icon. Example: a stored file size order
            // of 1 gives set 3 the ascending label and ic_sort_ascent.
            descLabel1ResId = descending1 ? R.string.descending : R.string.ascending;
            ascIcon1ResId = descending1 ? R.drawable.ic_sort_descent : R.drawable.ic_sort_ascent;
            descLabel2ResId = descending2 ? R.string.descending : R.string.ascending;
            ascIcon2ResId = descending2 ? R.drawable.ic_sort_descent : R.drawable.ic_sort_ascent;
            descLabel3ResId = descending3 ? R.string.descending : R.string.ascending;
            ascIcon3ResId = descending3 ? R.drawable.ic_sort_descent : R.drawable.ic_sort_ascent;
            descLabel4ResId = descending4 ? R.string.descending : R.string.ascending;
            ascIcon4ResId = descending4 ? R.drawable.ic_sort_descent : R.drawable.ic_sort_ascent;
            descLabel5ResId = descending5 ? R.string.descending : R.string.ascending;
            ascIcon5ResId = descending5 ? R.drawable.ic_sort_descent : R.drawable.ic_sort_ascent;
        }
        //endregion

        //region binding;
        if ((dirtyFlags$0 & 0x3L) != 0) {
            // Each row joins a selection flag with the order values of the same key: first row
            // creation date (flag 3, set 5), second file name (2, 4), third file size (4, 3),
            // fourth file type (5, 2), fifth import date (1, 1).
            BindingAdapters.bindingAppImageRes(firstIcon, ascIcon5ResId);
            BindingAdapters.bindingVisible(firstIcon, ascEnabled3);
            BindingAdapters.bindingTextRes(firstLabel, descLabel5ResId);
            BindingAdapters.bindingVisible(firstLabel, ascEnabled3);
            BindingAdapters.bindingAppImageRes(secondIcon, ascIcon4ResId);
            BindingAdapters.bindingVisible(secondIcon, ascEnabled2);
            BindingAdapters.bindingTextRes(secondLabel, descLabel4ResId);
            BindingAdapters.bindingVisible(secondLabel, ascEnabled2);
            BindingAdapters.bindingAppImageRes(thirdIcon, ascIcon3ResId);
            BindingAdapters.bindingVisible(thirdIcon, ascEnabled4);
            BindingAdapters.bindingTextRes(thirdLabel, descLabel3ResId);
            BindingAdapters.bindingVisible(thirdLabel, ascEnabled4);
            BindingAdapters.bindingAppImageRes(fourthIcon, ascIcon2ResId);
            BindingAdapters.bindingVisible(fourthIcon, ascEnabled5);
            BindingAdapters.bindingTextRes(fourthLabel, descLabel2ResId);
            BindingAdapters.bindingVisible(fourthLabel, ascEnabled5);
            BindingAdapters.bindingAppImageRes(fifthIcon, ascIcon1ResId);
            BindingAdapters.bindingVisible(fifthIcon, ascEnabled1);
            BindingAdapters.bindingTextRes(fifthLabel, descLabel1ResId);
            BindingAdapters.bindingVisible(fifthLabel, ascEnabled1);
            // Example: a sort type of FILE_SIZE enables only thirdText and shows only the third
            // icon and label; the other rows are not shown and their text is disabled.
            this.firstText.setEnabled(ascEnabled3);
            this.secondText.setEnabled(ascEnabled2);
            this.thirdText.setEnabled(ascEnabled4);
            this.fourthText.setEnabled(ascEnabled5);
            this.fifthText.setEnabled(ascEnabled1);
        }
        //endregion
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while either bit remains, until the next pass clears them.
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
        // Overwrites the flags with bit 0x2, which the 0x3 mask also covers, so a full pass
        // follows even when no item has been set.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}

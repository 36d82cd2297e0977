/*
 * Binds a banner card whose one variable, a text string, is handed to VipViewHelper.bindBanner on
 * rebind. setText, or setVariable with id 2, stores the text in the parent's mText, sets bit 0x1
 * and requests a rebind. invalidateAll sets the flags to 0x2. executeBindings snapshots the flags,
 * clears them, and calls bindBanner on view1 whenever either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;
import com.rallevex.gallery.ui.vip.VipViewHelper;

public class VipBannerBinding extends CardItemBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.banner_mask, 1);
        VIEWS_WITH_IDS.put(R.id.banner_bg, 2);
        VIEWS_WITH_IDS.put(R.id.tv_tip, 3);
        VIEWS_WITH_IDS.put(R.id.btn_vip, 4);
        VIEWS_WITH_IDS.put(R.id.tv_subscribe, 5);
        VIEWS_WITH_IDS.put(R.id.v_flash, 6);
    }

    /**
     * Bit 0x1 means the text changed and bit 0x2 means a full invalidation. -1 has both bits set,
     * so the first pass binds the banner.
     */
    private long mDirtyFlags = -1;

    public VipBannerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setText( String text) {
        super.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same id that setVariable accepts for the text, so observers of that property
        // are notified of the new value.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
  @Override
  protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setText that arrives while
            // binding runs sets bit 0x1 again and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String text = super.mText;
        long dirtyFlagsLocal = dirtyFlags;
        // The mask 0x3 covers both bits. After setText alone the flags are 0x1, and after
        // invalidateAll they are 0x2; either value calls bindBanner. When the flags are 0, nothing
        // is bound.
        if (((dirtyFlagsLocal & 0x3L) != 0)) {
                    VipViewHelper.bindBanner(super.view1,  text);
                }
    }
    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {return true;}
        }
        return false;
    }
    @Override public void invalidateAll() {synchronized(this) {
                mDirtyFlags = 2;
            }
            requestRebind();}

    /**
     * Slot 0, the root, goes to the parent as a ConstraintLayout. view1 is read back from the
     * parent and given a fixed tag string.
     */
    private VipBannerBinding(DataBindingComponent bindingComponent, View root, Object[] lvs) {super(bindingComponent, root, 0 , (View) lvs[2], (View) lvs[1], (CardView) lvs[4], (ConstraintLayout) lvs[0], (View) lvs[5], (AppCompatTextView) lvs[3], (View) lvs[6]);super.view1.setTag("vipBannerTag"); 
setRootTag(root);
        invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of text
        if (2 == variableId) {
            setText((String) variable);
        }
        else {
            // Any other id returns false, which tells the caller the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }
}

/*
 * Binds one subscription option row from a SkuItem and a selected flag. setProduct sets bit 1,
 * setSelected sets bit 2 and w() sets bit 4, and l() copies and zeroes the dirty word under the
 * lock and rebinds only the groups whose bits are set. Product fields drive visibility and texts,
 * the selected flag picks a badge drawable, and the select button's corner radius is applied only
 * on bit 4. Views come from ten slots, and slot 9 is the only one with an id entry.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;
import com.rallevex.gallery.adapters.BindingAdapters;
import com.rallevex.gallery.ui.vip.SkuItem;
import com.rallevex.gallery.ui.vip.VipViewHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VipSkuBindingImpl extends VipSkuItemBinding {
    private static final androidx.databinding.o_2.i_2 includes = null;
    /**
     * Only tv_name_position is mapped, to slot 9, which the constructor casts to a Guideline;
     * slots 0 to 8 have no entry here.
     */
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    /**
     * Holds the slot 0 ConstraintLayout, separate from the root field that l() uses.
     */
    private final ConstraintLayout root2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_name_position, 9);
    }

    public VipSkuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.o_2.z(bindingComponent, root, 10, includes, viewIdMap));
    }

    private VipSkuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[7], (AppCompatTextView) bindings[4], (Guideline) bindings[9], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8]);
        this.dirtyFlags = -1L;
        this.btnSelect.setTag(null);
        this.ivCheck.setTag(null);
        this.ivBadge.setTag(null);
        this.root.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root2 = constraintLayout;
        constraintLayout.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTag.setTag(null);
        K(root);
        w();
    }

    /**
     * Stores the item before OR-ing in bit 1, so unless other bits are pending, the next pass
     * rebinds only the product-dependent views.
     */
    @Override // app.databinding.VipSkuItemBinding
    public void setProduct(SkuItem skuItem) {
        this.product = skuItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        e(3);
        super.E();
    }

    /**
     * ORs in bit 2, which limits the next pass to the badge image unless other bits are pending.
     */
    @Override // app.databinding.VipSkuItemBinding
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        e(5);
        super.E();
    }

    @Override // androidx.databinding.o_2
    protected void l() {
        String sku;
        String convertedPrice;
        String price;
        boolean isYear;
        int nameRes;
        boolean isSelected;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SkuItem skuItem = this.product;
        Boolean bool = this.selected;
        // 5 covers bits 1 and 4, a new product or a full refresh. Example: after setSelected alone
        // the flags are 2, 2 & 5 is 0, and the product views are skipped.
        long skuFlags = 5 & flags;
        boolean isMonth = false;
        if (skuFlags != 0) {
            if (skuItem != null) {
                String skuId = skuItem.getSku();
                convertedPrice = skuItem.getConvertedPrice();
                sku = skuId;
                nameRes = skuItem.getName();
                price = skuItem.getPrice();
            } else {
                sku = null;
                convertedPrice = null;
                price = null;
                nameRes = 0;
            }
            // A null item, or an item with a null sku, leaves both isMonth and isYear false, so
            // every view they drive receives false.
            if (sku != null) {
                // Each flag needs an exact, case-sensitive match with one literal SKU id; any
                // other id leaves both flags false.
                boolean equals = sku.equals("com.gallery.month");
                isYear = sku.equals("com.gallery.year1");
                isMonth = equals;
            } else {
                isMonth = false;
                isYear = false;
            }
        } else {
            sku = null;
            convertedPrice = null;
            price = null;
            nameRes = 0;
            isYear = false;
        }
        // 6 covers bits 2 and 4, a new selection or a full refresh.
        long selectedFlags = 6 & flags;
        int backgroundRes = 0;
        if (selectedFlags != 0) {
            // A null selected value goes to H unchanged; the result chooses between the selected
            // and unselected drawables.
            isSelected = androidx.databinding.o_2.H(bool);
            if (selectedFlags != 0) {
                flags = isSelected ? flags | 16 : flags | 8;
            }
            backgroundRes = isSelected ? R.drawable.bg_vip_btn_selected2 : R.drawable.bg_vip_btn_unselected2;
        } else {
            isSelected = false;
        }
        // Only bit 4 reaches this, so the radius is applied after a w() call and never after the
        // setters alone.
        if ((flags & 4) != 0) {
            VipViewHelper.applyCornerRadius(this.btnSelect, 8.5d, 0.156d, 1.5980392156862746d);
        }
        // Visibility follows isYear for every view except tvDesc, which follows isMonth. Example:
        // a month SKU gives isMonth true and isYear false, so tvDesc shows and the year-only views
        // are hidden.
        if (skuFlags != 0) {
            BindingAdapters.bindingVisible(this.ivCheck, isYear);
            BindingAdapters.bindingVisible(this.root, isYear);
            this.tvPrice.setText(nameRes);
            BindingAdapters.bindingVisible(this.tvTitle, isYear);
            TextViewBindingAdapter.setText(this.tvTitle, price);
            BindingAdapters.bindingVisible(this.tvDesc, isMonth);
            TextViewBindingAdapter.setText(this.tvDesc, price);
            BindingAdapters.bindingVisible(this.tvTag, isYear);
            TextViewBindingAdapter.setText(this.tvTag, convertedPrice);
        }
        // Same bits as selectedFlags; with neither 2 nor 4 set, backgroundRes stays 0 and this
        // call is skipped.
        if ((flags & 6) != 0) {
            BindingAdapters.bindingAppImageRes(this.ivBadge, backgroundRes);
        }
    }

    @Override // androidx.databinding.o_2
    public boolean u() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.o_2
    public void w() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        E();
    }

    @Override // androidx.databinding.o_2
    protected boolean A(int index, Object obj, int labelSharpKeyId) {
        return false;
    }
}

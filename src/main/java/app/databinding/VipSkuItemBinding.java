/*
 * Exposes the views of a VIP product list item: a select button, check and badge images, title,
 * description, tag and price texts, and a guideline. It also holds the SkuItem and the selected
 * flag that the item binds. The static inflate methods create the binding from the item_vip_sku2
 * layout, and subclasses implement setProduct and setSelected.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;
import com.rallevex.gallery.ui.vip.SkuItem;

public abstract class VipSkuItemBinding extends androidx.databinding.o_2 {

    public final MaterialButton btnSelect;

    public final AppCompatImageView ivBadge;

    public final AppCompatImageView ivCheck;

    public final ConstraintLayout root;

    public final Guideline guide;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvDesc;

    public final AppCompatTextView tvTag;

    public final AppCompatTextView tvPrice;

    protected SkuItem product;

    /**
     * This is a boxed Boolean that the constructor leaves null, so anything reading it must handle
     * null as well as true and false.
     */
    protected Boolean selected;

    /**
     * Views are matched by position, and this order (btnSelect, ivCheck, ivBadge, root, tvPrice,
     * guide, tvTitle, tvDesc, tvTag) differs from the field order.
     */
    protected VipSkuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSelect2, AppCompatImageView ivCheck2, AppCompatImageView ivBadge2, ConstraintLayout root2, AppCompatTextView tvPrice2, Guideline guide2, AppCompatTextView tvTitle2, AppCompatTextView tvDesc2, AppCompatTextView tvTag2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSelect = btnSelect2;
        this.ivCheck = ivCheck2;
        this.ivBadge = ivBadge2;
        this.root = root2;
        this.tvPrice = tvPrice2;
        this.guide = guide2;
        this.tvTitle = tvTitle2;
        this.tvDesc = tvDesc2;
        this.tvTag = tvTag2;
    }

    public abstract void setProduct(SkuItem product2);

    public abstract void setSelected(Boolean selected2);

    public static VipSkuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed to the binding
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates item_vip_sku2 and returns the binding created for that layout; with
     * attachToRoot true, the view is also added to root. The cast throws if that binding is not a
     * VipSkuItemBinding.
     */
    public static VipSkuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (VipSkuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_sku2, root, attachToRoot, component);
    }

}

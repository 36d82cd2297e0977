/*
 * Abstract binding for one subscription SKU row. It holds the buy button, selection mark, icon,
 * root layout, guideline and four texts, plus two bound variables, skuItem and selected, that
 * subclasses apply through setSkuItem and setSelected. The static inflate pair builds it from
 * item_vip_sku, with the caller choosing the parent and whether to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;
import com.rallevex.gallery.ui.vip.SkuItem;

public abstract class ItemVipSkuBinding extends androidx.databinding.o_2 {
    public final MaterialButton btnBuy;
    public final AppCompatImageView ivSelectedMark;
    public final AppCompatImageView ivIcon;
    public final ConstraintLayout layoutRoot;
    public final AppCompatTextView tvTitle2;
    public final Guideline guideline;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvPrice2;
    public final AppCompatTextView tvBadge;
    /**
     * Boxed, so besides true and false it can be null until a value is set.
     */
    protected Boolean selected;
    protected SkuItem skuItem;

    public abstract void setSkuItem(SkuItem skuItem);

    public abstract void setSelected(Boolean bool);

    protected ItemVipSkuBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnBuy, AppCompatImageView ivSelectedMark, AppCompatImageView ivIcon, ConstraintLayout layoutRoot, AppCompatTextView tvTitle2, Guideline guideline, AppCompatTextView tvDescription, AppCompatTextView tvPrice2, AppCompatTextView tvBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.ivSelectedMark = ivSelectedMark;
        this.ivIcon = ivIcon;
        this.layoutRoot = layoutRoot;
        this.tvTitle2 = tvTitle2;
        this.guideline = guideline;
        this.tvDescription = tvDescription;
        this.tvPrice2 = tvPrice2;
        this.tvBadge = tvBadge;
    }

    /**
     * Delegates with the default component.
     */
    public static ItemVipSkuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot through unchanged; the cast throws ClassCastException if the
     * binding made for item_vip_sku is not an ItemVipSkuBinding.
     */
    public static ItemVipSkuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemVipSkuBinding) androidx.databinding.o_2.v(inflater, R.layout.item_vip_sku, root, attachToRoot, component);
    }
}

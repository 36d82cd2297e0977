/*
 * Binds one subscription plan row to a SkuItem and a Boolean selected state. Each setter stores
 * its value, ORs its own dirty bit and requests a rebind; executeBindings later copies and clears
 * the bits under the lock and updates only the views whose inputs changed. The sku id chooses
 * between yearly and monthly views and, together with selected, picks the icon drawable. Only the
 * 0x4 bit, set on the first bind, styles the buy button's corners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;
import com.rallevex.gallery.adapters.BindingAdapters;
import com.rallevex.gallery.ui.vip.SkuItem;
import com.rallevex.gallery.ui.vip.VipViewHelper;

public class VipPlanBinding extends ItemVipSkuBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the guideline is found by id. The views in slots 1 to 8 are found through their binding
    // tags, which the constructor then clears.
    sViewsWithIds.put(R.id.tv_name_position, 9);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public VipPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private VipPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, 
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
      , (MaterialButton) bindings[1]
      , (AppCompatImageView) bindings[3]
      , (AppCompatImageView) bindings[2]
      , (ConstraintLayout) bindings[7]
      , (AppCompatTextView) bindings[4]
      , (Guideline) bindings[9]
      , (AppCompatTextView) bindings[6]
      , (AppCompatTextView) bindings[5]
      , (AppCompatTextView) bindings[8]
      );
    this.btnBuy.setTag(null);
    this.ivSelectedMark.setTag(null);
    this.ivIcon.setTag(null);
    this.layoutRoot.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvTitle2.setTag(null);
    this.tvDescription.setTag(null);
    this.tvPrice2.setTag(null);
    this.tvBadge.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constructor's call replaces the all-ones initial value with just 0x4. The first
        // executeBindings still runs every block, because 0x4 falls inside both the 0x5 and 0x7
        // masks.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setSkuItem(@Nullable SkuItem skuItem) {
    this.skuItem = skuItem;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setSelected(@Nullable java.lang.Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    // Copying and then zeroing under the lock means a setter that runs during the bind sets its
    // bit on the fresh field. That triggers another pass instead of the change being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    int skuItemTitleInt = 0;
    boolean valueMonth = false;
    SkuItem skuItem = this.skuItem;
    java.lang.String skuItemTitleString = null;
    java.lang.String skuItemPrice = null;
    java.lang.String valueFSkuItemSkuId = null;
    boolean valueYear = false;
    boolean selected = false;
    int valueIntRIdBgVipBtnYearlyUnselectedValueIntRIdBgVipBtnMonthlyUnselected = 0;
    java.lang.Boolean selected1 = this.selected;
    int valueIntRIdBgVipBtnMonthlyUnselectedValueIntRIdBgVipBtnYearlyUnselected = 0;

    // Mask 0x5 means the sku item changed or everything is being rebound. With a null item or a
    // null sku, both plan flags stay false.
    if ((dirtyFlags & 0x5L) != 0) {



        if (skuItem != null) {
            valueFSkuItemSkuId = skuItem.getSku();
            skuItemTitleString = skuItem.getConvertedPrice();
            skuItemTitleInt = skuItem.getName();
            skuItemPrice = skuItem.getPrice();
        }


        if (valueFSkuItemSkuId != null) {
            valueMonth = valueFSkuItemSkuId.equals("com.gallery.month");
            valueYear = valueFSkuItemSkuId.equals("com.gallery.year1");
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if(valueYear) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }

    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selected state is drawn as
            // unselected.
            selected = ViewDataBinding.safeUnbox(selected1);
            if((dirtyFlags & 0x7L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
    }
    // The sku is read again here because a change of selected alone (flags 0x2) skips the 0x5
    // block and leaves valueYear false. For example, with a yearly item already bound,
    // setSelected(false) gives flags 0x2 and the block above adds 0x8. This block then recomputes
    // valueYear as true, so the icon becomes the yearly unselected drawable.
    if ((dirtyFlags & 0x8L) != 0) {

        // the unselected background depends on whether this is the yearly plan
        java.lang.String valueFSkuItemSkuId1 = null;
        if (skuItem != null) {
            valueFSkuItemSkuId1 = skuItem.getSku();
        }

        if (valueFSkuItemSkuId1 != null) {
            valueYear = valueFSkuItemSkuId1.equals("com.gallery.year1");
        }

        if((dirtyFlags & 0x8L) != 0) {
            if(valueYear) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        valueIntRIdBgVipBtnYearlyUnselectedValueIntRIdBgVipBtnMonthlyUnselected = ((valueYear) ? (R.drawable.bg_vip_btn_yearly_unselected) : (R.drawable.bg_vip_btn_monthly_unselected));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Whenever this block runs, a selected row gets the selected drawable. An unselected row
        // gets the one picked in the 0x8 block.
        valueIntRIdBgVipBtnMonthlyUnselectedValueIntRIdBgVipBtnYearlyUnselected = ((selected) ? (R.drawable.bg_vip_btn_selected) : (valueIntRIdBgVipBtnYearlyUnselectedValueIntRIdBgVipBtnMonthlyUnselected));
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // This is guarded by 0x4 alone, so corner styling is applied on the first bind and after
        // invalidateAll, but not when the item or the selection changes.
        VipViewHelper.applyCornerRadius(this.btnBuy, 8.5, 0.156, 1.5980392156862746);
    }

    // The month and year flags are exclusive only for the two sku ids compared above; any other
    // sku binds every one of these views with false. The same price string feeds both
    // tvDescription and tvPrice2, and which of them is visible depends on the plan.
    if ((dirtyFlags & 0x5L) != 0) {

        BindingAdapters.bindingVisible(this.ivSelectedMark, valueYear);
        BindingAdapters.bindingVisible(this.layoutRoot, valueYear);
        this.tvTitle2.setText(skuItemTitleInt);
        BindingAdapters.bindingVisible(this.tvDescription, valueYear);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, skuItemPrice);
        BindingAdapters.bindingVisible(this.tvPrice2, valueMonth);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice2, skuItemPrice);
        BindingAdapters.bindingVisible(this.tvBadge, valueYear);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBadge, skuItemTitleString);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        BindingAdapters.bindingAppImageRes(this.ivIcon, valueIntRIdBgVipBtnMonthlyUnselectedValueIntRIdBgVipBtnYearlyUnselected);
    }
  }
  // dirty flag: 0x1 sku item, 0x2 selected, 0x4 invalidate all,
  // 0x8/0x10 not selected/selected, 0x20/0x40 not yearly/yearly
  private  long dirtyFlags = 0xffffffffffffffffL;
}

/*
 * Abstract holder for the twenty views of a fragment layout, each exposed as a public final field
 * for callers to use directly. It declares no variables and no setter. A subclass hands every view
 * to the constructor, which stores them in fields. It extends o_2 and passes the binding
 * component, root and local field count to that base.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.base.view.DragRecyclerview;

public abstract class GalleryFragmentBinding extends androidx.databinding.o_2 {

  public final FrameLayout adContainer;

  public final FrameLayout leftLayout;

  public final MaterialButton btnCancel;

  public final MaterialButton btnCloudSync;

  public final MaterialButton btnIntruders;

  public final LinearLayoutCompat btnRecycleBin;

  public final MaterialButton ibMore;

  public final MaterialButton btnVip;

  public final ConstraintLayout groupRoot;

  public final AppCompatTextView emptyTip;

  public final CardView layoutFlash;

  public final View line1;

  public final ProgressBar progressBar;

  public final ProgressBar progressCloudSync;

  public final DragRecyclerview recycler;

  public final View divHor;

  public final AppCompatTextView groupCount;

  public final AppCompatTextView menuTitle;

  public final View shadow;

  public final View viewSettingBadge;

  /**
   * Parameters are matched to fields by position, not by name: centerLayout is stored as
   * adContainer, btnImport as btnCloudSync, confirmBtn as btnIntruders, groupCancel as
   * btnRecycleBin, ibSearch as btnVip, galleryName as emptyTip, cv as layoutFlash, groupShadow as
   * line1, progressCircle as progressCloudSync and rightLayout as viewSettingBadge. A subclass
   * must therefore pass views in exactly this order.
   */
  protected GalleryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout centerLayout, FrameLayout leftLayout, MaterialButton btnCancel,
      MaterialButton btnImport, MaterialButton confirmBtn, LinearLayoutCompat groupCancel,
      MaterialButton ibMore, MaterialButton ibSearch, ConstraintLayout groupRoot,
      AppCompatTextView galleryName, CardView cv, View groupShadow, ProgressBar progressBar,
      ProgressBar progressCircle, DragRecyclerview recycler, View divHor, AppCompatTextView groupCount,
      AppCompatTextView menuTitle, View shadow, View rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = centerLayout;
    this.leftLayout = leftLayout;
    this.btnCancel = btnCancel;
    this.btnCloudSync = btnImport;
    this.btnIntruders = confirmBtn;
    this.btnRecycleBin = groupCancel;
    this.ibMore = ibMore;
    this.btnVip = ibSearch;
    this.groupRoot = groupRoot;
    this.emptyTip = galleryName;
    this.layoutFlash = cv;
    this.line1 = groupShadow;
    this.progressBar = progressBar;
    this.progressCloudSync = progressCircle;
    this.recycler = recycler;
    this.divHor = divHor;
    this.groupCount = groupCount;
    this.menuTitle = menuTitle;
    this.shadow = shadow;
    this.viewSettingBadge = rightLayout;
  }
}

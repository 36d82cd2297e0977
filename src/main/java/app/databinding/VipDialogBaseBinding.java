/*
 * Holds final references to the 23 views of a VIP dialog layout. These include the title, feature,
 * state, tip and app-name texts; three ConstraintLayout sections named for a disguise icon, a fake
 * password and intruder capture; four line views; a center guideline; a banner background; and
 * cancel and done buttons. A subclass maps the views and passes them to the protected constructor,
 * which stores each one so callers can work with the widgets directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is assigned once in the constructor and never replaced, so the references stay the
 * same for the binding's whole life.
 */
public abstract class VipDialogBaseBinding extends ViewDataBinding {

  public final View appIconPosition;

  public final MaterialButton btnCancel;
  public final MaterialButton btnDone;

  public final ConstraintLayout root;

  public final Guideline guideCenter;

  public final View iconState;

  public final ShapeableImageView ivBannerBg;

  public final AppCompatImageView ivDisableFakePassword;

  public final AppCompatImageView ivDisableIntruderCapture;

  public final View line1;

  public final View line2;

  public final View line3;

  public final View line4;

  public final AppCompatTextView tvAppName;

  public final AppCompatTextView tvFeatures;

  public final AppCompatTextView tvState;

  public final AppCompatTextView tvTip;

  public final AppCompatTextView tvTitle;

  public final View vBottom;

  public final View viewBg;

  public final ConstraintLayout viewDisguiseIcon;

  public final ConstraintLayout viewFakePassword;

  public final ConstraintLayout viewIntruderCapture;

  /**
   * Arguments are matched by position in this exact order. Several share a type (View,
   * AppCompatTextView, ConstraintLayout), so a wrong order still compiles and simply binds the
   * wrong widget to a field.
   */
  protected VipDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View appIconPosition2, MaterialButton btnCancel2, MaterialButton btnDone2, ConstraintLayout root2, Guideline guideCenter2, View iconState2, ShapeableImageView ivBannerBg2, AppCompatImageView ivDisableFakePassword2, AppCompatImageView ivDisableIntruderCapture2, View line12, View line22, View line32, View line42, AppCompatTextView tvAppName2, AppCompatTextView tvFeatures2, AppCompatTextView tvState2, AppCompatTextView tvTip2, AppCompatTextView tvTitle2, View vBottom2, View viewBg2, ConstraintLayout viewDisguiseIcon2, ConstraintLayout viewFakePassword2, ConstraintLayout viewIntruderCapture2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIconPosition = appIconPosition2;
        this.btnCancel = btnCancel2;
        this.btnDone = btnDone2;
    this.root = root2;
    this.guideCenter = guideCenter2;
    this.iconState = iconState2;
    this.ivBannerBg = ivBannerBg2;
    this.ivDisableFakePassword = ivDisableFakePassword2;
    this.ivDisableIntruderCapture = ivDisableIntruderCapture2;
    this.line1 = line12;
    this.line2 = line22;
    this.line3 = line32;
    this.line4 = line42;
    this.tvAppName = tvAppName2;
    this.tvFeatures = tvFeatures2;
    this.tvState = tvState2;
    this.tvTip = tvTip2;
    this.tvTitle = tvTitle2;
    this.vBottom = vBottom2;
    this.viewBg = viewBg2;
    this.viewDisguiseIcon = viewDisguiseIcon2;
    this.viewFakePassword = viewFakePassword2;
    this.viewIntruderCapture = viewIntruderCapture2;
  }
}

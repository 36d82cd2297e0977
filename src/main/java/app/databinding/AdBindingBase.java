/*
 * Holds the views of the album-card native ad layout as final fields, each set once in the
 * constructor. A concrete subclass locates the views and passes them in, and the ad code then
 * fills them through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of native_ad_item_album_content, the native ad shown as an album card. No variables: the
 * ad SDK fills the views.
 */
public abstract class AdBindingBase extends ViewDataBinding {

  public final AppCompatImageView adAppIcon;

  public final AppCompatTextView adAttribution;

  public final AppCompatTextView adBody;

  public final MotionButton adCallToAction;

  public final AppCompatTextView adHeadline;

  public final FrameLayout adMediaLayout;

  public final AppCompatTextView adPrice;

  public final AppCompatTextView adStore;

  public final View btnMore;

  public final ConstraintLayout rootLayout;

  public final CardView ivCover;

  /**
   * Argument order must match the subclass's call exactly: several parameters share the type
   * AppCompatTextView, so a swap still compiles but binds the wrong view.
   */
  protected AdBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView adAppIcon, AppCompatTextView adAttribution, AppCompatTextView adBody,
      MotionButton adCallToAction, AppCompatTextView adHeadline, FrameLayout adMediaLayout,
      AppCompatTextView adPrice, AppCompatTextView adStore, View btnMore,
      ConstraintLayout rootLayout, CardView ivCover) {
    // The base keeps the root view and the local field count; the view fields are set only after
    // it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMediaLayout = adMediaLayout;
    this.adPrice = adPrice;
    this.adStore = adStore;
    this.btnMore = btnMore;
    this.rootLayout = rootLayout;
    this.ivCover = ivCover;
  }
}

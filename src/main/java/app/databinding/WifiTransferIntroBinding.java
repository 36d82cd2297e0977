/*
 * Holds the views of the Wi-Fi transfer introduction layout and offers static inflate methods that
 * build the layout and return its binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with layout_wifi_transfer_introduce. The three-argument form
 * only supplies the default binding component. The eleven view fields are set once in the
 * constructor by the concrete binding that inflateInternal creates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;

public abstract class WifiTransferIntroBinding extends ViewDataBinding {
  public final View overlay;

  public final AppCompatImageView iconView;

  public final MaterialButton startButton;

  public final ConstraintLayout container;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconFirst;

  public final AppCompatImageView iconSecond;

  public final AppCompatImageView iconThird;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final View divider;

  /**
   * It takes eleven views in a fixed order. Several share the View, ConstraintLayout or
   * AppCompatImageView type, so swapped arguments would compile and point the fields at the wrong
   * views.
   */
  protected WifiTransferIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, AppCompatImageView iconView, MaterialButton startButton,
      ConstraintLayout container, ConstraintLayout contentLayout, AppCompatImageView iconFirst,
      AppCompatImageView iconSecond, AppCompatImageView iconThird, AppCompatTextView titleText,
      AppCompatTextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.iconView = iconView;
    this.startButton = startButton;
    this.container = container;
    this.contentLayout = contentLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  /**
   * Uses the default binding component.
   */
  public static WifiTransferIntroBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns whatever component was set as the default, which may be null if
    // none was set. The call then goes to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static WifiTransferIntroBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true, the new view is added to parent. When it is false, parent is
    // used only for layout parameters. The cast expects the layout to produce a
    // WifiTransferIntroBinding subclass and throws ClassCastException otherwise.
    return (WifiTransferIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_wifi_transfer_introduce, parent, attachToParent, component);
  }
}

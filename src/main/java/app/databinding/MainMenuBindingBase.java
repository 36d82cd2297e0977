/*
 * Stores the views of a menu layout for subclasses: a title, a confirm button, a content layout,
 * three panels, three icons and five dividers. Subclasses find the views and pass them in. This
 * class only assigns them to public final fields, which callers read directly. Nothing here checks
 * them for null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class MainMenuBindingBase extends ViewDataBinding {
  public final MaterialButton confirmButton;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconFirst;

  public final AppCompatImageView iconSecond;

  public final AppCompatImageView iconThird;

  public final ConstraintLayout panelFirst;

  public final ConstraintLayout panelSecond;

  public final ConstraintLayout panelThird;

  public final AppCompatTextView titleText;

  public final View dividerFirst;

  public final View dividerSecond;

  public final View dividerThird;

  public final View dividerFourth;

  public final View dividerFifth;

  /**
   * It takes fourteen views after the three ViewDataBinding arguments. A subclass must pass them
   * in exactly this order. Many parameters share the ConstraintLayout, AppCompatImageView or View
   * type, so two swapped arguments would still compile and silently point the fields at the wrong
   * views.
   */
  protected MainMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, ConstraintLayout contentLayout, AppCompatImageView iconFirst,
      AppCompatImageView iconSecond, AppCompatImageView iconThird, ConstraintLayout panelFirst,
      ConstraintLayout panelSecond, ConstraintLayout panelThird, AppCompatTextView titleText,
      View dividerFirst, View dividerSecond, View dividerThird, View dividerFourth,
      View dividerFifth) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches, and
    // the subclass's onFieldChange indexes are counted against it.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.panelFirst = panelFirst;
    this.panelSecond = panelSecond;
    this.panelThird = panelThird;
    this.titleText = titleText;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
    this.dividerFifth = dividerFifth;
  }
}

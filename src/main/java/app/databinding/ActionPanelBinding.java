/*
 * Holds direct references to an action panel's views: five buttons, five icon and label pairs and
 * six text views, plus a slot for an album model. The abstract constructor only stores the views
 * it is given, so a concrete subclass must find them and pass them in the declared order. setItem
 * is the one hook a subclass must implement to supply the model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import album.model.AlbumModel;

import com.google.android.material.button.MaterialButton;

public abstract class ActionPanelBinding extends androidx.databinding.o_2 {

  public final MaterialButton btnCloseStrong;

  public final MaterialButton btnCopy;

  public final MaterialButton btnHide;

  public final MaterialButton btnHome;

  public final MaterialButton btnMore;

  public final AppCompatImageView firstIcon;

  public final AppCompatTextView firstLabel;

  public final AppCompatImageView secondIcon;

  public final AppCompatTextView secondLabel;

  public final AppCompatImageView thirdIcon;

  public final AppCompatTextView thirdLabel;

  public final AppCompatImageView fourthIcon;

  public final AppCompatTextView fourthLabel;

  public final AppCompatImageView fifthIcon;

  public final AppCompatTextView fifthLabel;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  public final AppCompatTextView thirdText;

  public final AppCompatTextView fourthText;

  public final AppCompatTextView fifthText;

  public final AppCompatTextView sixthText;

  /**
   * Starts null and is set only by subclass code, typically through setItem.
   */
  protected AlbumModel item;

  /**
   * Views arrive by position, so swapping two of the same type, such as secondLabel and
   * thirdLabel, still compiles but connects the wrong view to the field.
   */
  protected ActionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCloseStrong, MaterialButton btnCopy, MaterialButton btnHide,
      MaterialButton btnHome, MaterialButton btnMore,
      AppCompatImageView firstIcon, AppCompatTextView firstLabel,
      AppCompatImageView secondIcon, AppCompatTextView secondLabel,
      AppCompatImageView thirdIcon, AppCompatTextView thirdLabel,
      AppCompatImageView fourthIcon, AppCompatTextView fourthLabel,
      AppCompatImageView fifthIcon, AppCompatTextView fifthLabel,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
      AppCompatTextView fourthText, AppCompatTextView fifthText, AppCompatTextView sixthText) {
    // Java requires the parent constructor to run first; it receives the binding component, the
    // root view and the count of observed local fields unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseStrong = btnCloseStrong;
    this.btnCopy = btnCopy;
    this.btnHide = btnHide;
    this.btnHome = btnHome;
    this.btnMore = btnMore;
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.thirdIcon = thirdIcon;
    this.thirdLabel = thirdLabel;
    this.fourthIcon = fourthIcon;
    this.fourthLabel = fourthLabel;
    this.fifthIcon = fifthIcon;
    this.fifthLabel = fifthLabel;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  /**
   * The parameter is Nullable, so implementations must handle a cleared model.
   */
  public abstract void setItem(@androidx.annotation.Nullable AlbumModel item);
}

/*
 * Holds typed references to a divider row's views: three plain Views, a text label and an action
 * button, each set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractDividerBinding extends ViewDataBinding {

  public final View viewTop;

  public final View viewBottom;

  public final MaterialButton btnAction;

  public final View viewDivider;

  public final AppCompatTextView tvLabel;

  protected AbstractDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewTop, View viewBottom, MaterialButton btnAction, View viewDivider,
      AppCompatTextView tvLabel) {
    // Three arguments share the View type, so viewTop, viewBottom and viewDivider depend on the
    // caller keeping this positional order.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTop = viewTop;
    this.viewBottom = viewBottom;
    this.btnAction = btnAction;
    this.viewDivider = viewDivider;
    this.tvLabel = tvLabel;
  }
}

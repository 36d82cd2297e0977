/*
 * Gives subclasses a single public titleText field, set once in the constructor alongside the
 * ViewDataBinding arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
  public final TextView titleText;

  protected TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}

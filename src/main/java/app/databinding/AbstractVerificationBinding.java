/*
 * Holds typed references to a code-entry view: a VerificationEditTextView input, a submit button,
 * two divider views and three text views, all set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.base.view.VerificationEditTextView;

public abstract class AbstractVerificationBinding extends ViewDataBinding {

  public final MaterialButton btnSubmit;

  public final ConstraintLayout content;

  public final VerificationEditTextView codeInput;

  public final View dividerTop;

  public final View dividerBottom;

  public final AppCompatTextView tvStatus;

  public final AppCompatTextView tvSubtitle;

  public final AppCompatTextView tvHint;

  protected AbstractVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit, ConstraintLayout rootLayout, VerificationEditTextView codeInput,
      View dividerTop, View dividerBottom, AppCompatTextView tvTitle, AppCompatTextView tvSubtitle,
      AppCompatTextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    // The constructor parameter is named rootLayout, but its value is stored in the field content,
    // so callers pass the root ConstraintLayout in that position.
    this.content = rootLayout;
    this.codeInput = codeInput;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    // Likewise, the tvTitle argument is stored as tvStatus; this class has no field named tvTitle.
    this.tvStatus = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvHint = tvHint;
  }
}

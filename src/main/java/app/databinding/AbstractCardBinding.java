/*
 * Holds typed references to a card's views: an icon, title and subtitle texts, an action button
 * and two LinearLayout groups inside a ConstraintLayout root. Each field is set once by the
 * constructor from arguments a subclass supplies and is final afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class AbstractCardBinding extends ViewDataBinding {

  public final MaterialButton btnAction;

  public final ConstraintLayout rootLayout;

  public final ShapeableImageView ivIcon;

  public final LinearLayout llTop;

  public final LinearLayout llBottom;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvSubtitle;

  protected AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAction, ConstraintLayout rootLayout, ShapeableImageView ivIcon,
      LinearLayout llTop, LinearLayout llBottom, AppCompatTextView tvTitle,
      AppCompatTextView tvSubtitle) {
    // Arguments are matched by position, so a caller can swap the two LinearLayout or the two text
    // arguments without any compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.llTop = llTop;
    this.llBottom = llBottom;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }
}

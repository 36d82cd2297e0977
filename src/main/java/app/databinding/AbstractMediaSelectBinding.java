/*
 * Holds typed references to a media selection screen: an exit image, next and select-all buttons,
 * a title, a toolbar, a DragRecyclerview list, an empty-state text and a progress bar in a
 * ConstraintLayout root. The fields are final and are filled once by the constructor from views a
 * subclass found.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.base.view.DragRecyclerview;

public abstract class AbstractMediaSelectBinding extends ViewDataBinding {

  /**
   * btnExit is typed AppCompatImageView here, not MaterialButton as in the add-media binding, so
   * MaterialButton methods cannot be called on it.
   */
  public final AppCompatImageView btnExit;

  public final MaterialButton btnNext;

  public final MaterialButton btnSelectAll;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView emptyTip;

  public final ProgressBar progressBar;

  public final DragRecyclerview recycler;

  public final View toolbar;

  public final AppCompatTextView tvTitle;

  protected AbstractMediaSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnExit, MaterialButton btnNext, MaterialButton btnSelectAll,
      ConstraintLayout rootLayout, AppCompatTextView emptyTip, ProgressBar progressBar,
      DragRecyclerview recycler, View toolbar, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.btnSelectAll = btnSelectAll;
    this.rootLayout = rootLayout;
    this.emptyTip = emptyTip;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }
}

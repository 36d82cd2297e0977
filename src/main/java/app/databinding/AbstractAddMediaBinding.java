/*
 * Holds typed references to the views of a media-adding screen so callers can reach them directly:
 * two buttons, a title, a toolbar, a list, an empty-state text and a progress bar under a
 * ConstraintLayout root. A subclass finds each view and passes it to the constructor, and every
 * field is final from then on.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractAddMediaBinding extends ViewDataBinding {

  public final MaterialButton btnAdd;

  public final MaterialButton btnExit;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView emptyTip;

  public final ProgressBar progressBar;

  public final RecyclerView recycler;

  public final View toolbar;

  public final AppCompatTextView tvTitle;

  protected AbstractAddMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAdd, MaterialButton btnExit, ConstraintLayout rootLayout,
      AppCompatTextView emptyTip, ProgressBar progressBar, RecyclerView recycler, View toolbar,
      AppCompatTextView tvTitle) {
    // The superclass must receive the binding component, root view and observed-field count before
    // any view field is assigned, as Java requires this call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnExit = btnExit;
    this.rootLayout = rootLayout;
    this.emptyTip = emptyTip;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }
}

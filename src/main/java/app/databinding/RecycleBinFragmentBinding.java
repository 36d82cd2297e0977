/*
 * Declares the views of a recycle bin screen and the view model variable that drives them: action
 * buttons, a drag-select list, empty and progress indicators, count and hint texts, and a bottom
 * bar. A subclass supplies the views through the constructor and implements setViewModel, whose
 * bound values decide which of these views are visible.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.base.view.dragselectrecyclerview.DragSelectRecyclerview;
import com.rallevex.gallery.ui.recycle.RecycleBinViewModel;

public abstract class RecycleBinFragmentBinding extends ViewDataBinding {

  /**
   * View model last handed to setViewModel; the subclass reads its LiveData values during binding
   * passes.
   */
  protected RecycleBinViewModel viewModel;

  public final MaterialButton moveButton;

  public final MaterialButton deleteButton;

  public final MaterialButton restoreButton;

  public final MaterialButton shareButton;

  public final MaterialButton selectAllButton;

  public final MaterialButton emptyBinButton;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView emptyTip;

  public final ProgressBar progressBar;

  public final DragSelectRecyclerview recycler;

  public final View toolbarView;

  public final AppCompatTextView albumCountText;

  public final AppCompatTextView emptyHintText;

  public final AppCompatTextView tipText;

  public final AppCompatTextView selectionHintText;

  public final View bottomBar;

  /**
   * Two parameters are stored under other names, emptyTipText as emptyTip and recyclerView as
   * recycler; the rest keep their names, and arguments must arrive in this order.
   */
  protected RecycleBinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton moveButton, MaterialButton deleteButton, MaterialButton restoreButton,
      MaterialButton shareButton, MaterialButton selectAllButton, MaterialButton emptyBinButton,
      ConstraintLayout rootLayout, AppCompatTextView emptyTipText, ProgressBar progressBar,
      DragSelectRecyclerview recyclerView, View toolbarView, AppCompatTextView albumCountText,
      AppCompatTextView emptyHintText, AppCompatTextView tipText, AppCompatTextView selectionHintText,
      View bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moveButton = moveButton;
    this.deleteButton = deleteButton;
    this.restoreButton = restoreButton;
    this.shareButton = shareButton;
    this.selectAllButton = selectAllButton;
    this.emptyBinButton = emptyBinButton;
    this.rootLayout = rootLayout;
    this.emptyTip = emptyTipText;
    this.progressBar = progressBar;
    this.recycler = recyclerView;
    this.toolbarView = toolbarView;
    this.albumCountText = albumCountText;
    this.emptyHintText = emptyHintText;
    this.tipText = tipText;
    this.selectionHintText = selectionHintText;
    this.bottomBar = bottomBar;
  }

  public abstract void setViewModel(RecycleBinViewModel viewModel);
}

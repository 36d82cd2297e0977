/*
 * Holds the views of a list layout for a subclass to supply: a retry button, empty-state text, a
 * progress bar, the list, a divider and message text. Each view is set once in the constructor and
 * exposed as a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class LoadingListBindingBase extends ViewDataBinding {
  public final MaterialButton retryButton;

  public final AppCompatTextView emptyTip;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final View divider;

  public final AppCompatTextView messageText;

  /**
   * The emptyText argument is stored in emptyTip. _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected LoadingListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton retryButton, AppCompatTextView emptyText, ProgressBar progressBar,
      RecyclerView recyclerView, View divider, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.emptyTip = emptyText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.messageText = messageText;
  }
}

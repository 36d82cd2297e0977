/*
 * Holds references to a layout's RecyclerView and ProgressBar for direct access; it declares no
 * data variables.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerProgressBinding extends ViewDataBinding {

  public final ProgressBar progressBar;

  public final RecyclerView recycler;

  /**
   * Takes the progress bar first, then the recycler, and stores both as given.
   */
  protected RecyclerProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recycler = recycler;
  }
}

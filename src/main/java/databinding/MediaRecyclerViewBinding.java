/*
 * Holds the media grid screen's recycler, progress bar and two buttons, plus the MediaViewModel
 * that feeds them. The subclass supplies the views through the constructor and implements
 * setViewModel to bind the album button's text.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.base.view.dragselectrecyclerview.DragSelectRecyclerview;
import com.rallevex.media.MediaViewModel;

public abstract class MediaRecyclerViewBinding extends ViewDataBinding {

  public final MaterialButton btnAlbum;

  public final MaterialButton btnTake;

  public final ProgressBar progressBar;

  public final DragSelectRecyclerview recycler;

  /**
   * Written through setViewModel and read on each bind pass; it may be null.
   */
  protected MediaViewModel mViewModel;

  /**
   * The parameters come in the order progress bar, recycler, album button, take button, and each
   * is stored as given.
   */
  protected MediaRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, DragSelectRecyclerview recycler, MaterialButton btnAlbum,
      MaterialButton btnTake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.btnAlbum = btnAlbum;
    this.btnTake = btnTake;
  }

  public abstract void setViewModel(MediaViewModel viewModel);
}

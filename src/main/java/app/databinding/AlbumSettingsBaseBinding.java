/*
 * Abstract holder for the album settings screen. It keeps one final reference per view, filled
 * once by the constructor from views a subclass has already looked up, plus the current
 * AlbumSettingsViewModel. The concrete subclass supplies setViewModel, which stores the model in
 * mViewModel, and reads the model back when it rebinds the views. These fields are the state the
 * two classes share.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.ui.album.AlbumSettingsViewModel;

public abstract class AlbumSettingsBaseBinding extends ViewDataBinding {

  public final MaterialButton btnCover;

  public final MaterialButton btnDelete;

  public final MaterialButton btnExit;

  public final MaterialButton btnName;

  public final ConstraintLayout cl;

  public final ShapeableImageView ivCover;

  public final AppCompatImageView ivCoverIcon;

  public final AppCompatImageView ivNameIcon;

  public final ProgressBar progressBar;

  public final View toolbar;

  public final AppCompatTextView tvCoverTitle;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvNameTitle;

  public final AppCompatTextView tvTitle;

  /**
   * Written through setViewModel and read during rebinding; it stays null until a model is set,
   * and the album name is then shown as null text.
   */
  protected AlbumSettingsViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must pass its
   * looked-up views in exactly this order; _localFieldCount goes to ViewDataBinding as the number
   * of observable slots it will track.
   */
  protected AlbumSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCover, MaterialButton btnDelete, MaterialButton btnExit,
      MaterialButton btnName, ConstraintLayout cl, ShapeableImageView ivCover,
      AppCompatImageView ivCoverIcon, AppCompatImageView ivNameIcon, ProgressBar progressBar,
      View toolbar, AppCompatTextView tvCoverTitle, AppCompatTextView tvName,
      AppCompatTextView tvNameTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCover = btnCover;
    this.btnDelete = btnDelete;
    this.btnExit = btnExit;
    this.btnName = btnName;
    this.cl = cl;
    this.ivCover = ivCover;
    this.ivCoverIcon = ivCoverIcon;
    this.ivNameIcon = ivNameIcon;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvCoverTitle = tvCoverTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(AlbumSettingsViewModel viewModel);
}

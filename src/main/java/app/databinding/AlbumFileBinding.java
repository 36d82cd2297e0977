/*
 * Exposes an album file screen's views as public final fields, along with a slot for the screen's
 * view model: action buttons, header texts, a tag flow, a list, a progress bar and an ad
 * container. The constructor maps positional view arguments onto fields, several of them under
 * names that differ from their parameters. A subclass must therefore pass views in exactly the
 * declared parameter order. setViewModel is the only abstract hook left to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevex.base.view.dragselectrecyclerview.DragSelectRecyclerview;
import com.rallevex.gallery.ui.albumfile.AlbumFileViewModel;

public abstract class AlbumFileBinding extends androidx.databinding.o_2 {

  public final MaterialButton btnCancel;

  public final MaterialButton btnCopy;

  public final MaterialButton btnDelete;

  public final MaterialButton btnFavorite;

  public final MaterialButton btnHide;

  public final MaterialButton btnMore;

  public final MaterialButton btnMove;

  public final MaterialButton btnRename;

  public final MaterialButton btnSelectAll;

  public final MaterialButton btnShare;

  public final MaterialButton btnSort;

  /**
   * Annotated NonNull, unlike most sibling fields, so callers may use it without a null check.
   */
  @NonNull
  public final ConstraintLayout clAlbum;

  @NonNull
  public final FloatingActionButton fabAdd;

  public final Flow flowTags;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayoutCompat llCheck;

  public final LinearLayoutCompat llDefault;

  public final ProgressBar progressBar;

  @NonNull
  public final DragSelectRecyclerview recycler;

  public final View topDivider;

  public final AppCompatTextView tvDate;
  
  public final AppCompatTextView emptyTip;

  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  public final View view;

  /**
   * Holds the view model last given through setViewModel and starts null.
   */
  protected AlbumFileViewModel viewModel;

  /**
   * Several parameter names differ from their fields: frameLayout3 becomes adContainer, btnAction
   * becomes btnSort, tvSticker becomes emptyTip, loading becomes progressBar and rvFiles becomes
   * recycler. Arguments follow the parameter order, not the field order, so the ad container's
   * view comes first even though its field is declared midway.
   */
  protected AlbumFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout3, MaterialButton btnCancel, MaterialButton btnCopy,
      MaterialButton btnDelete, MaterialButton btnFavorite, MaterialButton btnHide,
      MaterialButton btnMore, MaterialButton btnMove, MaterialButton btnRename,
      MaterialButton btnSelectAll, MaterialButton btnShare, MaterialButton btnAction,
      ConstraintLayout clAlbum, AppCompatTextView tvSticker, FloatingActionButton fabAdd,
      Flow flowTags, LinearLayoutCompat llCheck,
      LinearLayoutCompat llDefault, ProgressBar loading, DragSelectRecyclerview rvFiles,
      View topDivider, AppCompatTextView tvDate, AppCompatTextView tvCount,
      AppCompatTextView tvTitle, View view) {
    // The parent call must come before any field assignment and receives the same three leading
    // arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnFavorite = btnFavorite;
    this.btnHide = btnHide;
    this.btnMore = btnMore;
    this.btnMove = btnMove;
    this.btnRename = btnRename;
    this.btnSelectAll = btnSelectAll;
    this.btnShare = btnShare;
    this.btnSort = btnAction;
    this.clAlbum = clAlbum;
    this.fabAdd = fabAdd;
    this.flowTags = flowTags;
    this.adContainer = frameLayout3;
    this.llCheck = llCheck;
    this.llDefault = llDefault;
    this.progressBar = loading;
    this.recycler = rvFiles;
    this.topDivider = topDivider;
    this.tvDate = tvDate;
    this.emptyTip = tvSticker;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Because the parameter is Nullable, implementations must tolerate a cleared view model.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable AlbumFileViewModel viewModel);
}

/*
 * Declares the view handles and the album variable for one album list item. A concrete subclass
 * supplies the views through the constructor and implements setAlbum to store the model and
 * refresh the bound text.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import album.model.AlbumModel;

public abstract class AlbumItemBinding extends ViewDataBinding {

  /**
   * Holds the album last given to setAlbum; the subclass's binding pass reads its name from here.
   */
  protected AlbumModel album;

  public final ConstraintLayout root;

  public final ShapeableImageView ivCover;

  public final AppCompatTextView tvTitle;

  protected AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ShapeableImageView ivCover, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  public abstract void setAlbum(AlbumModel album);
}

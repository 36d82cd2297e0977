/*
 * Keeps four view references for an album list item: a cover image, the album name and two
 * dividers. The constructor takes the cover and the name before the dividers, an order that
 * differs from the order in which the fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAlbumBinding extends androidx.databinding.o_2 {

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final View divider2;

  @androidx.annotation.NonNull
  public final ShapeableImageView ivCover;

  @androidx.annotation.NonNull
  public final TextView tvAlbumName;

  protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCover, TextView tvAlbumName, View divider, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider2 = divider2;
    this.ivCover = ivCover;
    this.tvAlbumName = tvAlbumName;
  }
}

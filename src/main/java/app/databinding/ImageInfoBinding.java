/*
 * Declares the six text views of an image details panel and the media-info variable meant to feed
 * them; a subclass supplies the views and implements setMediaInfo.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.album2.AlbumFileModel;

public abstract class ImageInfoBinding extends ViewDataBinding {

  /**
   * Last value stored by setMediaInfo; null until one is set.
   */
  protected AlbumFileModel mediaInfo;

  public final AppCompatTextView tvCreationTime;

  public final AppCompatTextView tvDimension;

  public final AppCompatTextView tvFileSize;

  public final AppCompatTextView tvImportTime;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvTitle;

  /**
   * Views are stored in the order given, so a subclass must pass creation time first and title
   * last.
   */
  protected ImageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvCreationTime, AppCompatTextView tvDimension, AppCompatTextView tvFileSize,
      AppCompatTextView tvImportTime, AppCompatTextView tvName, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCreationTime = tvCreationTime;
    this.tvDimension = tvDimension;
    this.tvFileSize = tvFileSize;
    this.tvImportTime = tvImportTime;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  public abstract void setMediaInfo(AlbumFileModel mediaInfo);
}

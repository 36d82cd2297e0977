/*
 * Holds an album row's image and two text views plus the SysAlbumModel they display. The subclass
 * supplies the views and implements setItem to store the model and schedule a rebind.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import app.media2.SysAlbumModel;

public abstract class ShapeableImageTextBinding extends ViewDataBinding {

  public final AppCompatTextView count;

  public final ShapeableImageView image;

  public final AppCompatTextView title;

  /**
   * Read on each bind pass; a null item leaves the title and image unset and the count at 0.
   */
  protected SysAlbumModel mItem;

  protected ShapeableImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, AppCompatTextView title, AppCompatTextView count) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.count = count;
  }

  public abstract void setItem(SysAlbumModel item);
}

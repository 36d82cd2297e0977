/*
 * Keeps final references to the button, root, image and two text views of an album item layout,
 * plus an AlbumModel slot for the data shown. A subclass supplies the views and implements
 * setItemViewModel. The constructor first lets ViewDataBinding register the root and field count,
 * then stores the views in declaration order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import album.model.AlbumModel;

public abstract class ItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton button;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView imageView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView tipText;
    /**
     * Only subclasses can set this, and it stays null until they do.
     */
    protected AlbumModel viewModel;

    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton button
            , ConstraintLayout rootLayout
            , ShapeableImageView imageView
            , AppCompatTextView titleText
            , AppCompatTextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.tipText = tipText;
    }

    public abstract void setItemViewModel(AlbumModel itemViewModel);

}

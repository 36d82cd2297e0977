/*
 * Declares the view fields and the item slot for a simple album row: a root layout, a cover image,
 * an icon, a title and a subtitle. The protected constructor calls the superclass first and then
 * stores the five views. setItem is left for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import album.model.AlbumModel;

public abstract class SimpleItemBaseBinding extends androidx.databinding.o_2 {

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * Holds the AlbumModel last given to setItem and is null until one is set.
     */
    protected AlbumModel item;

    protected SimpleItemBaseBinding(Object bindingComponent, View rootView, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.google.android.material.imageview.ShapeableImageView coverImage
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * An implementation is expected to store the model in item.
     */
    public abstract void setItem(AlbumModel item);

}

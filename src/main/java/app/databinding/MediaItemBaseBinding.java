/*
 * Declares the view fields and the item slot shared by media-item row bindings. A subclass
 * supplies eight views through the protected constructor and implements setItem. That
 * implementation stores an AlbumFileModel in item, from which the row's texts are drawn.
 */
package app.databinding;

import android.view.View;

import app.album2.AlbumFileModel;

public abstract class MediaItemBaseBinding extends androidx.databinding.o_2 {

    public final com.google.android.material.button.MaterialButton statusButton;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.google.android.material.imageview.ShapeableImageView mediaImage;
    public final androidx.appcompat.widget.LinearLayoutCompat nameLayout;
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    public final androidx.appcompat.widget.AppCompatTextView durationText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * Holds the last model given to setItem. It starts as null, and a subclass reads it when it
     * binds the row.
     */
    protected AlbumFileModel item;

    /**
     * The superclass call runs first, then each view is stored in the final field of the same
     * name, in the argument order shown.
     */
    protected MediaItemBaseBinding(Object bindingComponent, View rootView, int localFieldCount
        , com.google.android.material.button.MaterialButton statusButton
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.google.android.material.imageview.ShapeableImageView mediaImage
        , androidx.appcompat.widget.LinearLayoutCompat nameLayout
        , androidx.appcompat.widget.AppCompatTextView timeText
        , androidx.appcompat.widget.AppCompatTextView durationText
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.statusButton = statusButton;
        this.root = root;
        this.mediaImage = mediaImage;
        this.nameLayout = nameLayout;
        this.timeText = timeText;
        this.durationText = durationText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * An implementation must store the model in item and mark the binding dirty, so a later pass
     * shows the new values.
     */
    public abstract void setItem(AlbumFileModel item);

}

/*
 * Holds the three views of a compact media item, the status button, preview image and duration
 * text, set once by a subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CompactMediaBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton statusButton;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView mediaImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView durationText;

    /**
     * Parameters map to fields by position; CompactMediaItemBinding passes slots 3, 1 and 2 in
     * that order.
     */
    protected CompactMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton statusButton
        , com.google.android.material.imageview.ShapeableImageView mediaImage
        , androidx.appcompat.widget.AppCompatTextView durationText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusButton = statusButton;
        this.mediaImage = mediaImage;
        this.durationText = durationText;
    }

}

/*
 * Holds typed references to the widgets of an ad content layout. A concrete binding subclass
 * supplies every view once through the protected constructor, and callers then read the public
 * final fields instead of looking views up by id. The fields are written only in the constructor,
 * so each one points at the same view for the binding's whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdContentBinding extends androidx.databinding.o_2 {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.constraintlayout.utils.widget.MotionButton actionButton;
    @NonNull
    public final FrameLayout mediaFrame;
    @NonNull
    public final LinearLayout ratingLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView adLabel;
    @NonNull
    public final View divider;

    /**
     * Arguments are matched by position, not by name. Four of them share the AppCompatTextView
     * type, so passing two of those in swapped order still compiles but leaves, for example,
     * titleText pointing at the price view.
     */
    protected AdContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.constraintlayout.utils.widget.MotionButton actionButton
        , FrameLayout mediaFrame
        , LinearLayout ratingLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView adLabel
        , View divider
        ) {
        // The superclass receives the root and the local field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.actionButton = actionButton;
        this.mediaFrame = mediaFrame;
        this.ratingLayout = ratingLayout;
        this.rootLayout = rootLayout;
        this.adLabel = adLabel;
        this.divider = divider;
    }

}

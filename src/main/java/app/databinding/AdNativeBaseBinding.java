/*
 * Holds final references to eleven views of a native ad layout so code can reach each view
 * directly. A subclass resolves the views and hands them all to the protected constructor. The
 * constructor forwards the binding component, root view and observed-field count to the
 * superclass, then stores each reference. Nothing in this class reads data or updates a view.
 */
package app.databinding;

import android.view.View;

public abstract class AdNativeBaseBinding extends androidx.databinding.o_2 {

    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final androidx.appcompat.widget.AppCompatTextView attributionText;
    public final androidx.appcompat.widget.AppCompatTextView bodyText;
    public final androidx.constraintlayout.utils.widget.MotionButton actionButton;
    public final android.widget.FrameLayout mediaLayout;
    public final android.widget.LinearLayout optionsLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.cardview.widget.CardView cardView;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatTextView ctaText;

    /**
     * Every view argument is stored unchanged in the final field of the same name. A subclass must
     * therefore supply all eleven views at construction, and they stay fixed for the binding's
     * lifetime.
     */
    protected AdNativeBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView attributionText
        , androidx.appcompat.widget.AppCompatTextView bodyText
        , androidx.constraintlayout.utils.widget.MotionButton actionButton
        , android.widget.FrameLayout mediaLayout
        , android.widget.LinearLayout optionsLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.cardview.widget.CardView cardView
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatTextView ctaText
    ) {
        // Java requires the superclass call to run first, so the view fields are assigned only
        // after the base state exists.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.attributionText = attributionText;
        this.bodyText = bodyText;
        this.actionButton = actionButton;
        this.mediaLayout = mediaLayout;
        this.optionsLayout = optionsLayout;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.divider = divider;
        this.ctaText = ctaText;
    }

}

/*
 * Holds sixteen views of a subscription banner layout, passed once by a concrete subclass through
 * the protected constructor and exposed as public final fields, so callers reach each widget
 * directly rather than by id lookup. The fields never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SubscribeBannerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton cancelButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The three benefit icons are plain Views, and each pairs by number with a benefitText field;
     * SubscribeBinding fills icon n and text n from icon_benefitsn and tv_benefitsn.
     */
    @NonNull
    public final View benefitIcon1;
    @NonNull
    public final View benefitIcon2;
    @NonNull
    public final View benefitIcon3;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView bannerImage;
    @NonNull
    public final androidx.cardview.widget.CardView doneCard;
    @NonNull
    public final TextView benefitText1;
    @NonNull
    public final TextView benefitText2;
    @NonNull
    public final TextView benefitText3;
    /**
     * Three AppCompatTextView fields share a type, so only their constructor order keeps each text
     * in the right field.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subscribeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subscribeTipText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final View bottomView;
    @NonNull
    public final View flashView;
    @NonNull
    public final View backgroundView;

    /**
     * Order is not grouped by type: the three icons come before bannerImage and doneCard, their
     * texts follow doneCard, and the three trailing Views are bottom, flash, then background.
     */
    protected SubscribeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton cancelButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View benefitIcon1
        , android.view.View benefitIcon2
        , android.view.View benefitIcon3
        , com.google.android.material.imageview.ShapeableImageView bannerImage
        , androidx.cardview.widget.CardView doneCard
        , android.widget.TextView benefitText1
        , android.widget.TextView benefitText2
        , android.widget.TextView benefitText3
        , androidx.appcompat.widget.AppCompatTextView subscribeText
        , androidx.appcompat.widget.AppCompatTextView subscribeTipText
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.view.View bottomView
        , android.view.View flashView
        , android.view.View backgroundView
        ) {
        // The superclass is set up with the root and field count before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.benefitIcon1 = benefitIcon1;
        this.benefitIcon2 = benefitIcon2;
        this.benefitIcon3 = benefitIcon3;
        this.bannerImage = bannerImage;
        this.doneCard = doneCard;
        this.benefitText1 = benefitText1;
        this.benefitText2 = benefitText2;
        this.benefitText3 = benefitText3;
        this.subscribeText = subscribeText;
        this.subscribeTipText = subscribeTipText;
        this.titleText = titleText;
        this.bottomView = bottomView;
        this.flashView = flashView;
        this.backgroundView = backgroundView;
    }

}

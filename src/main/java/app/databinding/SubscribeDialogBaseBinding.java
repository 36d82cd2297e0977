/*
 * Abstract holder for a subscription dialog. It covers a cancel button, banner image, title, two
 * feature cards each with an icon and text, a subscribe label with a tip, a done card, and
 * background, flash and bottom views. A subclass resolves the views and passes them to the
 * protected constructor, which registers the root with ViewDataBinding before storing each view in
 * a public final field. There is no model or variable, so callers set content on the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class SubscribeDialogBaseBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton cancelButton;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView bannerBg;
    public final CardView doneLayout;
    /**
     * Typed as plain View, so callers can use only View methods on the two feature cards unless
     * they cast.
     */
    public final View leftFeatureCard;
    public final ImageView leftFeatureIcon;
    public final TextView leftFeatureText;
    public final View rightFeatureCard;
    public final ImageView rightFeatureIcon;
    public final TextView rightFeatureText;
    public final AppCompatTextView subscribeText;
    public final AppCompatTextView subscribeTipText;
    public final AppCompatTextView titleText;
    public final View bottomView;
    public final View flashView;
    public final View bgView;

    /**
     * Several parameters share a type, with five plain View and three AppCompatTextView among the
     * sixteen views. A subclass that swaps two of them still compiles but stores the wrong view.
     */
    protected SubscribeDialogBaseBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount
            , MaterialButton cancelButton
            , ConstraintLayout rootLayout
            , ShapeableImageView bannerBg
            , CardView doneLayout
            , View leftFeatureCard
            , ImageView leftFeatureIcon
            , TextView leftFeatureText
            , View rightFeatureCard
            , ImageView rightFeatureIcon
            , TextView rightFeatureText
            , AppCompatTextView subscribeText
            , AppCompatTextView subscribeTipText
            , AppCompatTextView titleText
            , View bottomView
            , View flashView
            , View bgView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.bannerBg = bannerBg;
        this.doneLayout = doneLayout;
        this.leftFeatureCard = leftFeatureCard;
        this.leftFeatureIcon = leftFeatureIcon;
        this.leftFeatureText = leftFeatureText;
        this.rightFeatureCard = rightFeatureCard;
        this.rightFeatureIcon = rightFeatureIcon;
        this.rightFeatureText = rightFeatureText;
        this.subscribeText = subscribeText;
        this.subscribeTipText = subscribeTipText;
        this.titleText = titleText;
        this.bottomView = bottomView;
        this.flashView = flashView;
        this.bgView = bgView;
    }

}

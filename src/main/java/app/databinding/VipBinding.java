/*
 * Holds typed references to the views of a layout with texts, images, two MaterialButtons, a
 * CardView, guidelines, a RecyclerView, a NestedScrollView and eighteen VipSpaceView2 items, plus
 * a VipViewModel reference. The constructor stores each view in a final field, and viewModel is
 * the only field that can change afterwards. bindViewModel is abstract, so a concrete subclass
 * supplies its body; this class only declares the protected viewModel field such a subclass can
 * use.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.ui.vip.VipSpaceView2;
import com.rallevex.gallery.ui.vip.VipViewModel;

public abstract class VipBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView coverImage;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView originalPriceText;

    @NonNull
    public final AppCompatTextView discountText;

    @NonNull
    public final AppCompatTextView featureOneText;

    @NonNull
    public final AppCompatTextView featureTwoText;

    @NonNull
    public final AppCompatTextView featureThreeText;

    @NonNull
    public final AppCompatTextView featureFourText;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView badgeImage;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView iconImage;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final com.google.android.material.button.MaterialButton purchaseButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton restoreButton;

    @NonNull
    public final androidx.cardview.widget.CardView planCard;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * Guideline views only serve as anchors for other views in a ConstraintLayout and draw nothing
     * themselves; keeping references lets code move these anchors at run time.
     */
    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bannerLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout priceLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * The VipSpaceView2 items are numbered 1 to 18 in separate fields. In the constructor, items 1
     * to 7 come before separatorOne and separatorTwo, and items 8 to 18 come after them, so the
     * numbering does not follow parameter positions one for one.
     */
    @NonNull
    public final VipSpaceView2 spaceItem1;

    @NonNull
    public final VipSpaceView2 spaceItem2;

    @NonNull
    public final VipSpaceView2 spaceItem3;

    @NonNull
    public final VipSpaceView2 spaceItem4;

    @NonNull
    public final VipSpaceView2 spaceItem5;

    @NonNull
    public final VipSpaceView2 spaceItem6;

    @NonNull
    public final VipSpaceView2 spaceItem7;

    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorTwo;

    @NonNull
    public final VipSpaceView2 spaceItem8;

    @NonNull
    public final VipSpaceView2 spaceItem9;

    @NonNull
    public final VipSpaceView2 spaceItem10;

    @NonNull
    public final VipSpaceView2 spaceItem11;

    @NonNull
    public final VipSpaceView2 spaceItem12;

    @NonNull
    public final VipSpaceView2 spaceItem13;

    @NonNull
    public final VipSpaceView2 spaceItem14;

    @NonNull
    public final VipSpaceView2 spaceItem15;

    @NonNull
    public final VipSpaceView2 spaceItem16;

    @NonNull
    public final VipSpaceView2 spaceItem17;

    @NonNull
    public final VipSpaceView2 spaceItem18;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    @NonNull
    public final View bottomBar;

    @NonNull
    public final AppCompatTextView sectionText;

    @NonNull
    public final View separatorThree;

    /**
     * The ten label texts are separate fields, labelOne through labelTen, so code that updates all
     * of them must name each one; there is no array to loop over.
     */
    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final AppCompatTextView labelFive;

    @NonNull
    public final AppCompatTextView labelSix;

    @NonNull
    public final AppCompatTextView labelSeven;

    @NonNull
    public final AppCompatTextView labelEight;

    @NonNull
    public final AppCompatTextView labelNine;

    @NonNull
    public final AppCompatTextView labelTen;

    @NonNull
    public final View separatorFour;

    @NonNull
    public final View separatorFive;

    /**
     * The constructor does not set this field, so it holds null until something assigns it, such
     * as a subclass's bindViewModel. Code that reads it must allow for null before that point.
     */
    protected VipViewModel viewModel;

    /**
     * Takes 63 views after localFieldCount. AppCompatTextView, View and VipSpaceView2 each repeat
     * many times, so a swapped pair of arguments still compiles and quietly stores the wrong view.
     * Callers must match this parameter list exactly.
     */
    protected VipBinding(Object object, View view, int localFieldCount, com.google.android.material.imageview.ShapeableImageView coverImage, View topDivider, View bottomDivider, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView originalPriceText, AppCompatTextView discountText, AppCompatTextView featureOneText, AppCompatTextView featureTwoText, AppCompatTextView featureThreeText, AppCompatTextView featureFourText, View headerDivider, com.google.android.material.imageview.ShapeableImageView badgeImage, com.google.android.material.imageview.ShapeableImageView iconImage, View footerDivider, com.google.android.material.button.MaterialButton purchaseButton, com.google.android.material.button.MaterialButton restoreButton, androidx.cardview.widget.CardView planCard, androidx.constraintlayout.widget.ConstraintLayout contentLayout, Guideline startGuide, Guideline endGuide, AppCompatImageView closeIcon, androidx.constraintlayout.widget.ConstraintLayout bannerLayout, androidx.constraintlayout.widget.ConstraintLayout priceLayout, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.core.widget.NestedScrollView scrollView, VipSpaceView2 spaceItem1, VipSpaceView2 spaceItem2, VipSpaceView2 spaceItem3, VipSpaceView2 spaceItem4, VipSpaceView2 spaceItem5, VipSpaceView2 spaceItem6, VipSpaceView2 spaceItem7, View separatorOne, View separatorTwo, VipSpaceView2 spaceItem8, VipSpaceView2 spaceItem9, VipSpaceView2 spaceItem10, VipSpaceView2 spaceItem11, VipSpaceView2 spaceItem12, VipSpaceView2 spaceItem13, VipSpaceView2 spaceItem14, VipSpaceView2 spaceItem15, VipSpaceView2 spaceItem16, VipSpaceView2 spaceItem17, VipSpaceView2 spaceItem18, androidx.constraintlayout.widget.ConstraintLayout footerLayout, View bottomBar, AppCompatTextView sectionText, View separatorThree, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree, AppCompatTextView labelFour, AppCompatTextView labelFive, AppCompatTextView labelSix, AppCompatTextView labelSeven, AppCompatTextView labelEight, AppCompatTextView labelNine, AppCompatTextView labelTen, View separatorFour, View separatorFive) {
        // Java requires the super call first, so ViewDataBinding gets the component, root view and
        // tracked-field count before any field here is assigned.
        super(object, view, localFieldCount);

        this.coverImage = coverImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.featureOneText = featureOneText;
        this.featureTwoText = featureTwoText;
        this.featureThreeText = featureThreeText;
        this.featureFourText = featureFourText;
        this.headerDivider = headerDivider;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.footerDivider = footerDivider;
        this.purchaseButton = purchaseButton;
        this.restoreButton = restoreButton;
        this.planCard = planCard;
        this.contentLayout = contentLayout;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.closeIcon = closeIcon;
        this.bannerLayout = bannerLayout;
        this.priceLayout = priceLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.spaceItem1 = spaceItem1;
        this.spaceItem2 = spaceItem2;
        this.spaceItem3 = spaceItem3;
        this.spaceItem4 = spaceItem4;
        this.spaceItem5 = spaceItem5;
        this.spaceItem6 = spaceItem6;
        this.spaceItem7 = spaceItem7;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.spaceItem8 = spaceItem8;
        this.spaceItem9 = spaceItem9;
        this.spaceItem10 = spaceItem10;
        this.spaceItem11 = spaceItem11;
        this.spaceItem12 = spaceItem12;
        this.spaceItem13 = spaceItem13;
        this.spaceItem14 = spaceItem14;
        this.spaceItem15 = spaceItem15;
        this.spaceItem16 = spaceItem16;
        this.spaceItem17 = spaceItem17;
        this.spaceItem18 = spaceItem18;
        this.footerLayout = footerLayout;
        this.bottomBar = bottomBar;
        this.sectionText = sectionText;
        this.separatorThree = separatorThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.separatorFour = separatorFour;
        this.separatorFive = separatorFive;
    }

    /**
     * No body is given here; a concrete subclass implements it. Nothing in this class rejects a
     * null argument, so whether null is allowed depends on that implementation.
     */
    public abstract void bindViewModel(VipViewModel viewModel);
}

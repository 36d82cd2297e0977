/*
 * Holds typed references to the views of one layout: a button, images, text views, divider views,
 * ConstraintLayout containers, a RecyclerView and a RelativeLayout. The constructor is the only
 * logic here; it takes every view by position and stores each in a final field. Several parameters
 * are stored under fields with different names. The field a view ends up in is fixed by its
 * position in the constructor call, not by the parameter's name.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileRowBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    /**
     * Filled from the constructor parameter named nameText.
     */
    @NonNull
    public final AppCompatTextView iconPasswordExamplesText;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView thumbnailImage;

    /**
     * Filled from the constructor parameter named iconImage.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowLayoutOne;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowLayoutTwo;

    @NonNull
    public final View rowDividerOne;

    @NonNull
    public final View rowDividerTwo;

    @NonNull
    public final View rowDividerThree;

    @NonNull
    public final View rowDividerFour;

    @NonNull
    public final View rowDividerFive;

    @NonNull
    public final View rowDividerSix;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    /**
     * Filled from the footerDivider parameter and declared as a plain View, so only View methods
     * are available on it without a cast.
     */
    @NonNull
    public final View progressBar;

    /**
     * Filled from the constructor parameter named itemList.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    @NonNull
    public final View spacer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Filled from the constructor parameter named bottomSpacer and typed as a plain View.
     */
    @NonNull
    public final View vVipTag;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Every view is passed in one fixed order. Many arguments share a type, such as View,
     * AppCompatTextView or ConstraintLayout, so two of them swapped in a call still compile and
     * wire the wrong view into a field.
     */
    protected ProfileRowBinding(Object object, View view, int localFieldCount, com.google.android.material.button.MaterialButton actionButton, View dividerOne, androidx.constraintlayout.widget.ConstraintLayout containerLayout, View dividerTwo, com.google.android.material.imageview.ShapeableImageView avatarImage, View dividerThree, View dividerFour, AppCompatTextView nameText, com.google.android.material.imageview.ShapeableImageView thumbnailImage, AppCompatImageView iconImage, androidx.constraintlayout.widget.ConstraintLayout rowLayoutOne, androidx.constraintlayout.widget.ConstraintLayout rowLayoutTwo, View rowDividerOne, View rowDividerTwo, View rowDividerThree, View rowDividerFour, View rowDividerFive, View rowDividerSix, androidx.constraintlayout.widget.ConstraintLayout footerLayout, View footerDivider, androidx.recyclerview.widget.RecyclerView itemList, View spacer, TextView titleText, AppCompatTextView subtitleText, TextView detailText, AppCompatTextView actionText, View bottomSpacer, RelativeLayout rootLayout) {
        super(object, view, localFieldCount);

        this.actionButton = actionButton;
        this.dividerOne = dividerOne;
        this.containerLayout = containerLayout;
        this.dividerTwo = dividerTwo;
        this.avatarImage = avatarImage;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        // Field and parameter names differ here and at several lines below. The assignment, not
        // the name, decides which view each field holds, so read these lines before relying on a
        // field name.
        this.iconPasswordExamplesText = nameText;
        this.thumbnailImage = thumbnailImage;
        this.ivBack = iconImage;
        this.rowLayoutOne = rowLayoutOne;
        this.rowLayoutTwo = rowLayoutTwo;
        this.rowDividerOne = rowDividerOne;
        this.rowDividerTwo = rowDividerTwo;
        this.rowDividerThree = rowDividerThree;
        this.rowDividerFour = rowDividerFour;
        this.rowDividerFive = rowDividerFive;
        this.rowDividerSix = rowDividerSix;
        this.footerLayout = footerLayout;
        this.progressBar = footerDivider;
        this.recycler = itemList;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.vVipTag = bottomSpacer;
        this.rootLayout = rootLayout;
    }
}

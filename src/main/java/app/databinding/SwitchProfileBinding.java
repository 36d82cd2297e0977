/*
 * Holds the twenty-two views of a profile switch layout plus an AppConfig model variable. A
 * subclass passes every view once through the protected constructor, and callers then reach each
 * widget through the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.cloudsync2.AppConfig;

public abstract class SwitchProfileBinding extends androidx.databinding.o_2 {

    // views
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    /**
     * Four AppCompatTextView and three TextView parameters share types, so swapping two of the
     * same type compiles but puts text in the wrong view.
     */
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout settingContent;
    /**
     * Its type is a custom switch view class rather than a platform or AndroidX widget.
     */
    @NonNull
    public final com.rallevex.base.view.UserSwitch2 switchFakeSpace;
    @NonNull
    public final ConstraintLayout tipContent;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatImageView checkImage;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatTextView tipText;
    @NonNull
    public final View overlayView;
    // variables
    protected AppConfig viewModel;

    /**
     * Arguments map to fields by position, and three of them have different names on each side:
     * switchLayout goes to settingContent, userSwitch to switchFakeSpace, and footerLayout to
     * tipContent.
     */
    protected SwitchProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View topDivider
        , View bottomDivider
        , AppCompatImageView avatarImage
        , MaterialButton cancelButton
        , MaterialButton saveButton
        , ConstraintLayout headerLayout
        , AppCompatImageView iconImage
        , AppCompatTextView titleText
        , ConstraintLayout contentLayout
        , AppCompatImageView closeImage
        , TextView subtitleText
        , ConstraintLayout switchLayout
        , com.rallevex.base.view.UserSwitch2 userSwitch
        , ConstraintLayout footerLayout
        , AppCompatImageView arrowImage
        , AppCompatImageView checkImage
        , TextView summaryText
        , TextView detailText
        , AppCompatTextView actionText
        , AppCompatTextView hintText
        , AppCompatTextView tipText
        , View overlayView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.avatarImage = avatarImage;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.subtitleText = subtitleText;
        this.settingContent = switchLayout;
        this.switchFakeSpace = userSwitch;
        this.tipContent = footerLayout;
        this.arrowImage = arrowImage;
        this.checkImage = checkImage;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.overlayView = overlayView;
    }

    /**
     * Declared abstract, so each concrete binding decides how the AppConfig is stored and when a
     * rebind is requested; the argument may be null.
     */
    public abstract void setViewModel(@Nullable AppConfig ViewModel);

}

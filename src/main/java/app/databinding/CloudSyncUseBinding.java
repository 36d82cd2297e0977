/*
 * Gives typed access to the views of the layout_cloud_sync_use layout: icons, a title, five
 * description texts, an enable button, divider views and nested ConstraintLayouts. The static
 * inflate method passes the default binding component to inflateWithComponent. That method hands
 * the layout id to ViewDataBinding.inflateInternal and casts the result back to this type. The
 * constructor receives every view in one fixed order and stores each in a final field, so the
 * references stay fixed once built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;

public abstract class CloudSyncUseBinding extends ViewDataBinding {
    @NonNull
    public final View headerDivider;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final MaterialButton enableButton;

    @NonNull
    public final AppCompatImageView cloudIcon;

    @NonNull
    public final AppCompatImageView syncIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout optionsLayout;

    @NonNull
    public final View optionDivider;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final AppCompatImageView statusIcon;

    /**
     * The five description texts are separate fields rather than an array, so code that changes
     * them must name each one from descriptionOne to descriptionFive.
     */
    @NonNull
    public final AppCompatTextView descriptionOne;

    @NonNull
    public final AppCompatTextView descriptionTwo;

    @NonNull
    public final AppCompatTextView descriptionThree;

    @NonNull
    public final AppCompatTextView descriptionFour;

    @NonNull
    public final AppCompatTextView descriptionFive;

    @NonNull
    public final View footerDivider;

    /**
     * Argument order must follow this parameter list exactly. Many arguments share a type, such as
     * View, AppCompatImageView or AppCompatTextView, so two of them passed in swapped order still
     * compile and quietly store the wrong view in a field.
     */
    protected CloudSyncUseBinding(Object object, View view, int localFieldCount, View headerDivider, AppCompatImageView arrowIcon, MaterialButton enableButton, AppCompatImageView cloudIcon, AppCompatImageView syncIcon, AppCompatTextView titleText, ConstraintLayout optionsLayout, View optionDivider, ConstraintLayout firstLayout, ConstraintLayout secondLayout, AppCompatImageView statusIcon, AppCompatTextView descriptionOne, AppCompatTextView descriptionTwo, AppCompatTextView descriptionThree, AppCompatTextView descriptionFour, AppCompatTextView descriptionFive, View footerDivider) {
        super(object, view, localFieldCount);

        this.headerDivider = headerDivider;
        this.arrowIcon = arrowIcon;
        this.enableButton = enableButton;
        this.cloudIcon = cloudIcon;
        this.syncIcon = syncIcon;
        this.titleText = titleText;
        this.optionsLayout = optionsLayout;
        this.optionDivider = optionDivider;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.statusIcon = statusIcon;
        this.descriptionOne = descriptionOne;
        this.descriptionTwo = descriptionTwo;
        this.descriptionThree = descriptionThree;
        this.descriptionFour = descriptionFour;
        this.descriptionFive = descriptionFive;
        this.footerDivider = footerDivider;
    }

    /**
     * Inflation goes through inflateWithComponent with the default component. attachToRoot and a
     * nullable viewGroup behave as in LayoutInflater.
     */
    @NonNull
    public static CloudSyncUseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was last set through
        // DataBindingUtil.setDefaultComponent, or null when none was set, and that value is passed
        // on unchanged.
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CloudSyncUseBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        // The cast assumes the layout resolves to this binding type; if inflateInternal returned a
        // different binding class, the cast would throw ClassCastException. The object argument,
        // which may be null, becomes the binding component of the new binding.
        return (CloudSyncUseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_cloud_sync_use, viewGroup, attachToRoot, object);
    }
}

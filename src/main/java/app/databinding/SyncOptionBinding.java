/*
 * Keeps typed references to the views of one layout, including a close icon, an action button,
 * title texts, divider views and two ConstraintLayouts, plus one nested binding object. The
 * constructor stores each argument in a final field in the order received. No static inflate
 * method is declared here, so this class offers no way of its own to build an instance from a
 * layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SyncOptionBinding extends ViewDataBinding {
    @NonNull
    public final View topDivider;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout listLayout;

    @NonNull
    public final View dividerTwo;

    /**
     * Typed as BaseLoadingBinding rather than as a View, so the views it covers are reached
     * through this object instead of through fields of this class.
     */
    @NonNull
    public final BaseLoadingBinding headerBinding;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Every argument after localFieldCount maps one to one onto the field of the same name. Since
     * several share a type, the call must follow this parameter order.
     */
    protected SyncOptionBinding(Object object, View view, int localFieldCount, View topDivider, AppCompatImageView closeIcon, com.google.android.material.button.MaterialButton actionButton, androidx.constraintlayout.widget.ConstraintLayout contentLayout, View dividerOne, androidx.constraintlayout.widget.ConstraintLayout listLayout, View dividerTwo, BaseLoadingBinding headerBinding, AppCompatImageView logoImage, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(object, view, localFieldCount);

        this.topDivider = topDivider;
        this.closeIcon = closeIcon;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.dividerOne = dividerOne;
        this.listLayout = listLayout;
        this.dividerTwo = dividerTwo;
        this.headerBinding = headerBinding;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

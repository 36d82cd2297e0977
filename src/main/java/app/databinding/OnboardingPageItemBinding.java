/*
 * Gives typed access to the title text, image and description views of the item_onboarding_page
 * layout, and lets callers inflate that layout and get its binding in one call. The three-argument
 * inflate picks the default binding component and forwards to the four-argument form. That form
 * inflates the layout through the base class and casts the binding it returns to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class OnboardingPageItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView descriptionText;

    protected OnboardingPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageView imageView
        , android.widget.TextView descriptionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.descriptionText = descriptionText;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters for the new view. The
     * caller then adds getRoot() to a parent itself.
     */
    @NonNull
    public static OnboardingPageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The app's default binding component, if one is set, is used for this binding.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OnboardingPageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding made for this layout id, and the cast here ties the
        // item_onboarding_page layout to this type.
        return (OnboardingPageItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.rallevex.gallery.R.layout.item_onboarding_page, root, attachToRoot, component);
    }
}

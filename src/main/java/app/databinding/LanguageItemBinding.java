/*
 * Binds the item_language layout and exposes its MaterialButton and AppCompatTextView as final
 * fields. inflate picks the default binding component and delegates to inflateWithComponent. That
 * method inflates the layout through ViewDataBinding.inflateInternal and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.R;

public abstract class LanguageItemBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;

    @NonNull
    public final AppCompatTextView languageText;

    /**
     * The button is passed before the text view; both go straight into final fields after the
     * super call and are never reassigned.
     */
    protected LanguageItemBinding(Object object, View view, int localFieldCount, com.google.android.material.button.MaterialButton confirmButton, AppCompatTextView languageText) {
        super(object, view, localFieldCount);

        this.confirmButton = confirmButton;
        this.languageText = languageText;
    }

    /**
     * Inflates item_language with the default binding component. When attachToRoot is true the new root
     * is added to viewGroup. With a null viewGroup nothing is attached and no parent layout params
     * apply.
     */
    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LanguageItemBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object object) {
        // The cast relies on item_language producing a LanguageItemBinding. The object argument,
        // which may be null, is passed on as the binding component, while inflate supplies the
        // default one.
        return (LanguageItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_language, viewGroup, attachToRoot, object);
    }
}

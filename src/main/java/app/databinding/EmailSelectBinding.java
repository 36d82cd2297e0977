/*
 * Holds the action button and email text of the email selection item layout and offers inflate
 * helpers that build the binding for item_select_email and return it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public abstract class EmailSelectBinding extends androidx.databinding.o_2 {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emailText;

    /**
     * The button comes before the text; both fields are fixed once set.
     */
    protected EmailSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.appcompat.widget.AppCompatTextView emailText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.emailText = emailText;
    }

    public static EmailSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overload below is given the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component may be null; it is passed straight to inflateInternal.
     */
    public static EmailSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding built for item_select_email is this class or a subclass; a
        // different binding type would throw ClassCastException here.
        return ((EmailSelectBinding)inflateInternal(inflater, R.layout.item_select_email, root, attachToRoot, component));
    }

}

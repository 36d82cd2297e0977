/*
 * Wraps the layout holding a single key button and offers static inflate helpers that create the
 * binding for that layout and return it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public abstract class ButtonItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatButton keyButton;

    protected ButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton keyButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyButton = keyButton;
    }

    public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The four-argument overload is given the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for button_item is this class or a subclass; if it
        // is not, it throws ClassCastException.
        return ((ButtonItemBinding)inflateInternal(inflater, R.layout.button_item, root, attachToRoot, component));
    }

}

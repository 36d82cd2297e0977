/*
 * Holds final references to five views of one layout, three buttons, a text view and a divider, so
 * callers can reach them without looking them up. A concrete subclass finds the views and passes
 * them to the protected constructor. After that the references never change.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BottomButtonsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton button1;
    @NonNull
    public final com.google.android.material.button.MaterialButton button2;
    @NonNull
    public final com.google.android.material.button.MaterialButton button3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    @NonNull
    public final android.view.View divider;

    protected BottomButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button1
        , com.google.android.material.button.MaterialButton button2
        , com.google.android.material.button.MaterialButton button3
        , androidx.appcompat.widget.AppCompatTextView textView
        , android.view.View divider
        ) {
        // The base constructor has to run first, as Java requires. Each final field is then
        // assigned exactly once, from the argument in the same position.
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.textView = textView;
        this.divider = divider;
    }
}

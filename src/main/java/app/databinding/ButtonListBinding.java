/*
 * Keeps typed references to two buttons, a RecyclerView and a text view from one inflated layout,
 * so callers use these fields instead of searching the view tree by id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * Hands the binding component, root view and count of tracked fields to ViewDataBinding, then
     * stores each view once; the fields are final, so they point at the same views for the
     * binding's whole life.
     */
    protected ButtonListBinding(Object object, View view, int localFieldCount, MaterialButton firstButton, MaterialButton secondButton, RecyclerView listView, AppCompatTextView emptyText) {
        super(object, view, localFieldCount);

        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.listView = listView;
        this.emptyText = emptyText;
    }
}

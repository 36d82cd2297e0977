/*
 * Abstract binding with final references to a text view and a RecyclerView, for a subclass to
 * fill. The constructor stores its titleText argument as emptyTip.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TitleRecyclerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyTip;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected TitleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTip = titleText;
        this.recyclerView = recyclerView;
    }
}

/*
 * Abstract binding for a card layout that keeps final references to seven views and one observable
 * value, mText. Concrete subclasses write mText through setText, and the constructor only stores
 * the views it is given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View firstView;
    @NonNull
    public final android.view.View secondView;
    @NonNull
    public final androidx.cardview.widget.CardView btnVip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout view1;
    @NonNull
    public final android.view.View thirdView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    @NonNull
    public final android.view.View fourthView;
    @Bindable
    protected java.lang.String mText;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View firstView
        , android.view.View secondView
        , androidx.cardview.widget.CardView cardView
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , android.view.View thirdView
        , androidx.appcompat.widget.AppCompatTextView textView
        , android.view.View fourthView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        // Arguments are matched by position, not by name: the one called cardView becomes btnVip,
        // and the one called layout becomes view1.
        this.btnVip = cardView;
        this.view1 = layout;
        this.thirdView = thirdView;
        this.textView = textView;
        this.fourthView = fourthView;
    }
    /**
     * Declared abstract, so each concrete binding decides how the value reaches its views; null is
     * allowed.
     */
    public abstract void setText(@Nullable java.lang.String text);
}

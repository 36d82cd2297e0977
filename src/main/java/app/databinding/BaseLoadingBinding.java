/*
 * Holds the three views of a loading layout as final public fields: a root LinearLayoutCompat, a
 * progress LinearLayoutCompat and a message text view. A concrete binding fills them once through
 * the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLoadingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView message;
    @NonNull
    public final LinearLayoutCompat progressLayout;
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Each argument is stored as given. localFieldCount goes to the superclass, so a subclass that
     * passes 0 observes no fields.
     */
    protected BaseLoadingBinding(Object component, View root, int localFieldCount, @NonNull final LinearLayoutCompat rootLayout, @NonNull final AppCompatTextView message, @NonNull final LinearLayoutCompat progressLayout) {
        super(component, root, localFieldCount);
        this.message = message;
        this.progressLayout = progressLayout;
        this.rootLayout = rootLayout;
    }
}

/*
 * Base binding for a layout whose only referenced view is a FrameLayout container. Its protected
 * constructor stores the view that a subclass found.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {

    public final FrameLayout container;

    protected FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container2;
    }
}

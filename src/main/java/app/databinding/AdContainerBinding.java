/*
 * Abstract binding for an ad container layout that exposes one FrameLayout, adLayout, supplied
 * once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class AdContainerBinding extends androidx.databinding.o_2 {
    public final FrameLayout adLayout;

    protected AdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
    }
}

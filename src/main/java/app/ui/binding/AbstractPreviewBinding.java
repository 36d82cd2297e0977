/*
 * Stores five views of a layout (root, icon, divider, subtitle, line) in final public fields,
 * filled once by a subclass after the superclass constructor runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPreviewBinding extends androidx.databinding.o_2 {

    public final ConstraintLayout root;

    public final View icon;

    public final View divider;

    public final AppCompatTextView subtitle;

    public final View line;

    /**
     * The parameter order differs from the view id order the subclass registers, so arguments must
     * be matched by field, not by slot number.
     */
    protected AbstractPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout root, View icon,
                                     View divider, AppCompatTextView subtitle, View line) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.divider = divider;
        this.subtitle = subtitle;
        this.line = line;
    }

}

/*
 * Holds final references to three plain buttons, stored after the superclass constructor receives
 * the binding component, root and observed-field count.
 */
package app.databinding;

import android.view.View;

public abstract class ThreeButtonBaseBinding extends androidx.databinding.o_2 {

    public final android.widget.Button positiveButton;
    public final android.widget.Button negativeButton;
    public final android.widget.Button neutralButton;

    /**
     * The first, second and third button arguments become positiveButton, negativeButton and
     * neutralButton, in that order.
     */
    protected ThreeButtonBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button positiveButton
        , android.widget.Button negativeButton
        , android.widget.Button neutralButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
    }

}

/*
 * Stores the views of one layout in nine final public fields: a button, the root layout, two text
 * inputs, an image, a progress bar, a divider and two labels. A subclass finds the views and hands
 * them to the constructor once, and this class adds no behaviour of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractEditBinding extends androidx.databinding.o_2 {

    public final MaterialButton button;

    public final ConstraintLayout root;

    public final AppCompatEditText title;

    public final AppCompatEditText content;

    public final AppCompatImageView image;

    public final ProgressBar progress;

    public final View divider;

    public final AppCompatTextView labelTitle;
    public final AppCompatTextView labelSubtitle;

    /**
     * The first three arguments go to the superclass unchanged. Each view argument is stored as
     * given, so a null passed here stays null in its field.
     */
    protected AbstractEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  MaterialButton button, ConstraintLayout root,
                                  AppCompatEditText title,
                                  AppCompatEditText content, AppCompatImageView image,
                                  ProgressBar progress, View divider, AppCompatTextView labelTitle,
                                  AppCompatTextView labelSubtitle) {
        // Java runs this before the assignments below, so anything the superclass does during
        // construction sees every field still null.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.root = root;
        this.title = title;
        this.content = content;
        this.image = image;
        this.progress = progress;
        this.divider = divider;
        this.labelTitle = labelTitle;
        this.labelSubtitle = labelSubtitle;
    }

}

/*
 * Holds final references to the eight views of a banner dialog layout: two material buttons, a
 * plain button, the root, two shapeable images, a title and a bottom view. A subclass resolves the
 * views and passes them to the protected constructor, which calls the superclass first and then
 * stores them.
 */
package app.databinding;

import android.view.View;

public abstract class BannerDialogBaseBinding extends androidx.databinding.o_2 {

    public final com.google.android.material.button.MaterialButton btnCancel;
    public final com.google.android.material.button.MaterialButton btnDone;
    public final androidx.appcompat.widget.AppCompatButton btnDone2;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.google.android.material.imageview.ShapeableImageView ivBanner;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public final android.view.View vBottom;
    public final com.google.android.material.imageview.ShapeableImageView viewBg;

    /**
     * The argument order fixes which resolved view lands in which field. A subclass that passes
     * views out of order would leave fields holding the wrong views.
     */
    protected BannerDialogBaseBinding(Object bindingComponent, View rootView, int localFieldCount
        , com.google.android.material.button.MaterialButton btnCancel
        , com.google.android.material.button.MaterialButton btnDone
        , androidx.appcompat.widget.AppCompatButton btnDone2
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.google.android.material.imageview.ShapeableImageView ivBanner
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.view.View vBottom
        , com.google.android.material.imageview.ShapeableImageView viewBg
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.btnDone2 = btnDone2;
        this.root = root;
        this.ivBanner = ivBanner;
        this.tvTitle = tvTitle;
        this.vBottom = vBottom;
        this.viewBg = viewBg;
    }

}

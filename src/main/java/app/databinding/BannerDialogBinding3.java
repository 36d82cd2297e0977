/*
 * Abstract binding for a banner dialog that holds final references to two done buttons, the
 * container, a banner image, title and tip texts, a bottom view and a background image. It has no
 * inflate helper and no bound variables, so a subclass constructor supplies every view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class BannerDialogBinding3 extends androidx.databinding.o_2 {
    public final MaterialButton btnDone;
    public final AppCompatButton btnDone2;
    public final ConstraintLayout container;
    public final ShapeableImageView ivBanner;
    public final AppCompatTextView tvTip;
    public final AppCompatTextView tvTitle;
    public final View vBottom;
    public final ShapeableImageView viewBg;

    /**
     * Stores the arguments by position; the subclass decides which layout view reaches each
     * parameter.
     */
    protected BannerDialogBinding3(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnDone, AppCompatButton btnDone2, ConstraintLayout container, ShapeableImageView ivBanner, AppCompatTextView tvTip, AppCompatTextView tvTitle, View vBottom, ShapeableImageView viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.btnDone2 = btnDone2;
        this.container = container;
        this.ivBanner = ivBanner;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.vBottom = vBottom;
        this.viewBg = viewBg;
    }
}

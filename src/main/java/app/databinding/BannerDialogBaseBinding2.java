/*
 * Holds final references to the views of a banner dialog layout: two Material buttons, a plain
 * button, a banner image, a title, a bottom view, a background image and the root
 * ConstraintLayout. A subclass looks the views up and hands them to the protected constructor,
 * which stores each one so callers can reach the widgets directly without searching the view tree.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class BannerDialogBaseBinding2 extends ViewDataBinding {

    public final MaterialButton btnCancel;

    public final MaterialButton btnDone;

    public final AppCompatButton btnDone2;

    public final ShapeableImageView ivBanner;

    public final ConstraintLayout root;

    public final AppCompatTextView tvTitle;

    public final View vBottom;

    public final ShapeableImageView viewBg;

    /**
     * Arguments are matched by position, not by name, so a subclass must pass btnCancel, btnDone,
     * btnDone2, root, ivBanner, tvTitle, vBottom and viewBg in this order. Swapping two views of
     * the same type would still compile and silently bind the wrong widget.
     */
    protected BannerDialogBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCancel2, MaterialButton btnDone2, AppCompatButton btnDone22, ConstraintLayout root2, ShapeableImageView ivBanner2, AppCompatTextView tvTitle2, View vBottom2, ShapeableImageView viewBg2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel2;
        this.btnDone = btnDone2;
        this.btnDone2 = btnDone22;
        this.root = root2;
        this.ivBanner = ivBanner2;
        this.tvTitle = tvTitle2;
        this.vBottom = vBottom2;
        this.viewBg = viewBg2;
    }
}

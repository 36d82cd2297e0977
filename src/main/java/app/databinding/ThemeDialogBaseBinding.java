/*
 * Holds final references to the fourteen views of a theme dialog layout. These include a cancel
 * button, a guideline, a banner image, security icon and text, a done card, subscribe texts and
 * several plain views. A subclass resolves all fourteen and passes them to the protected
 * constructor. The constructor calls the superclass with the binding component, root and
 * observed-field count, then assigns each field once. No data is bound in this class.
 */
package app.databinding;

import android.view.View;

public abstract class ThemeDialogBaseBinding extends androidx.databinding.o_2 {

    public final com.google.android.material.button.MaterialButton btnCancel;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.view.View themeLogoTip;
    public final com.google.android.material.imageview.ShapeableImageView bannerBgImage;
    public final android.widget.ImageView securityImage;
    public final androidx.cardview.widget.CardView doneLayout;
    public final android.widget.TextView securityText;
    public final androidx.appcompat.widget.AppCompatTextView subscribeText;
    public final androidx.appcompat.widget.AppCompatTextView subscribeTipText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final android.view.View bottomView;
    public final android.view.View flashView;
    public final android.view.View viewBg;

    /**
     * Each argument is stored in the final field of the same name. The positional order is the
     * contract with subclasses, so a swapped argument would leave a field pointing at the wrong
     * view, with only the declared types as a guard.
     */
    protected ThemeDialogBaseBinding(Object bindingComponent, View rootView, int localFieldCount
        , com.google.android.material.button.MaterialButton btnCancel
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.constraintlayout.widget.Guideline guideline
        , android.view.View themeLogoTip
        , com.google.android.material.imageview.ShapeableImageView bannerBgImage
        , android.widget.ImageView securityImage
        , androidx.cardview.widget.CardView doneLayout
        , android.widget.TextView securityText
        , androidx.appcompat.widget.AppCompatTextView subscribeText
        , androidx.appcompat.widget.AppCompatTextView subscribeTipText
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.view.View bottomView
        , android.view.View flashView
        , android.view.View viewBg
    ) {
        // The superclass must be set up before the fields are assigned, as Java requires.
        super(bindingComponent, rootView, localFieldCount);
        this.btnCancel = btnCancel;
        this.root = root;
        this.guideline = guideline;
        this.themeLogoTip = themeLogoTip;
        this.bannerBgImage = bannerBgImage;
        this.securityImage = securityImage;
        this.doneLayout = doneLayout;
        this.securityText = securityText;
        this.subscribeText = subscribeText;
        this.subscribeTipText = subscribeTipText;
        this.titleText = titleText;
        this.bottomView = bottomView;
        this.flashView = flashView;
        this.viewBg = viewBg;
    }

}

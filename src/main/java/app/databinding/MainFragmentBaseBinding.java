/*
 * Exposes the views of a main fragment screen as final fields, together with an AppConfig view
 * model for the layout's expressions. The views include header and body layouts, avatar and banner
 * images, labels, a progress bar, a swipeable list and a user switch. A subclass inflates and maps
 * the layout, passes every view to the protected constructor and implements setViewModel to supply
 * the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.base.view.SwipeRecyclerview;
import com.rallevex.base.view.UserSwitch2;

import app.cloudsync2.AppConfig;

public abstract class MainFragmentBaseBinding extends androidx.databinding.o_2 {

    public final View bottomDivider;

    public final View bottomLine;

    public final MaterialButton btnClear;

    public final MaterialButton btnSecondary;

    public final ConstraintLayout layoutBody;

    public final ConstraintLayout settingContent;

    public final ConstraintLayout layoutHeader;

    public final ConstraintLayout tipContent;

    public final AppCompatImageView ivArrow;

    public final AppCompatImageView ivAvatar;

    public final AppCompatImageView ivBadge;

    public final AppCompatImageView ivBanner;

    public final AppCompatImageView ivVipBadge;

    public final ProgressBar progressBar;

    public final SwipeRecyclerview recyclerList;

    public final UserSwitch2 switchIntruderCapture;

    public final TextView tvVersion;

    public final AppCompatTextView tvLabelOne;

    public final AppCompatTextView tvLabelThree;

    public final AppCompatTextView tvLabelTwo;

    public final AppCompatTextView emptyTip;

    public final AppCompatTextView tvSubtitle;

    public final View topDivider;

    /**
     * The constructor leaves this null, so anything that reads it must handle a null model until
     * setViewModel has been called.
     */
    protected AppConfig viewModel;

    /**
     * Views are matched by position, and several parameter names differ from the field they fill:
     * btnPrimary2 goes to btnClear, tvName2 to emptyTip, layoutFooter2 to settingContent,
     * switchUser2 to switchIntruderCapture and layoutSwitch2 to tipContent. Callers must follow
     * the parameter order, not the field names.
     */
    protected MainFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View topDivider2, View bottomDivider2, MaterialButton btnPrimary2, AppCompatImageView ivAvatar2, MaterialButton btnSecondary2, ConstraintLayout layoutHeader2, AppCompatTextView tvName2, AppCompatImageView ivArrow2, AppCompatTextView tvSubtitle2, ConstraintLayout layoutBody2, AppCompatImageView ivBanner2, ProgressBar progressBar2, SwipeRecyclerview recyclerList2, ConstraintLayout layoutFooter2, UserSwitch2 switchUser2, ConstraintLayout layoutSwitch2, AppCompatImageView ivBadge2, AppCompatImageView ivVipBadge2, TextView tvVersion2, AppCompatTextView tvLabelOne2, AppCompatTextView tvLabelTwo2, AppCompatTextView tvLabelThree2, View bottomLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider2;
        this.bottomDivider = bottomDivider2;
        this.btnClear = btnPrimary2;
        this.ivAvatar = ivAvatar2;
        this.btnSecondary = btnSecondary2;
        this.layoutHeader = layoutHeader2;
        this.emptyTip = tvName2;
        this.ivArrow = ivArrow2;
        this.tvSubtitle = tvSubtitle2;
        this.layoutBody = layoutBody2;
        this.ivBanner = ivBanner2;
        this.progressBar = progressBar2;
        this.recyclerList = recyclerList2;
        this.settingContent = layoutFooter2;
        this.switchIntruderCapture = switchUser2;
        this.tipContent = layoutSwitch2;
        this.ivBadge = ivBadge2;
        this.ivVipBadge = ivVipBadge2;
        this.tvVersion = tvVersion2;
        this.tvLabelOne = tvLabelOne2;
        this.tvLabelTwo = tvLabelTwo2;
        this.tvLabelThree = tvLabelThree2;
        this.bottomLine = bottomLine2;
    }

    /**
     * This method is abstract, so each concrete binding decides how a new model is stored and
     * applied to the views.
     */
    public abstract void setViewModel(AppConfig viewModel2);
}

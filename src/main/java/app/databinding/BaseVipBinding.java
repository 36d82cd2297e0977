package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseVipBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View bgBottom;
    @NonNull
    public final AppCompatTextView btnExit;
    /**
     * Typed as MotionButton from the ConstraintLayout utils widgets, so code that styles it must
     * use that class's API.
     */
    @NonNull
    public final MotionButton btnStartNow;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout llToolbarFrame;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView tipIcon;
    @NonNull
    public final AppCompatTextView tvTip;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvTitleOld;
    @NonNull
    public final AppCompatTextView tvVipTag;

    /**
     * Arguments are ordered differently from the fields, starting with tipIcon and ending with
     * cardView. Each is stored in the field of the same name, so a subclass must follow this
     * parameter order, not the field list.
     */
    protected BaseVipBinding(Object component, View root, int localFieldCount, @NonNull final AppCompatImageView tipIcon, @NonNull final AppCompatTextView tvTitle, @NonNull final AppCompatTextView tvTip, @NonNull final MotionButton btnStartNow, @NonNull final AppCompatTextView tvTitleOld, @NonNull final FrameLayout llToolbarFrame, @NonNull final AppCompatTextView tvVipTag, @NonNull final AppCompatTextView btnExit, @NonNull final View bgBottom, @NonNull final ConstraintLayout rootLayout, @NonNull final CardView cardView) {
        super(component, root, localFieldCount);
        this.bgBottom = bgBottom;
        this.btnExit = btnExit;
        this.btnStartNow = btnStartNow;
        this.cardView = cardView;
        this.llToolbarFrame = llToolbarFrame;
        this.rootLayout = rootLayout;
        this.tipIcon = tipIcon;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvTitleOld = tvTitleOld;
        this.tvVipTag = tvVipTag;
    }
}

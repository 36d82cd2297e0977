package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseSendReceiveBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView btnExit;
    @NonNull
    public final MaterialButton btnReceive;
    @NonNull
    public final MaterialButton btnSent;
    /**
     * Holds whatever view is passed as rootLayout. SendReceiveBinding passes its layout root here
     * and later clears the root's tag through this field.
     */
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ConstraintLayout llToolbar;
    @NonNull
    public final AppCompatImageView topBg;
    @NonNull
    public final AppCompatImageView topIcon;
    @NonNull
    public final View topIconLine;
    @NonNull
    public final AppCompatTextView tvTip;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Arguments arrive in a fixed order that a subclass must follow. Each is stored as is in the
     * field of the same name, except rootLayout, which goes into content.
     */
    protected BaseSendReceiveBinding(Object component, View root, int localFieldCount, @NonNull final AppCompatImageView btnExit, @NonNull final MaterialButton btnReceive, @NonNull final MaterialButton btnSent, @NonNull final ConstraintLayout rootLayout, @NonNull final ConstraintLayout llToolbar, @NonNull final AppCompatImageView topBg, @NonNull final AppCompatImageView topIcon, @NonNull final View topIconLine, @NonNull final AppCompatTextView tvTip, @NonNull final AppCompatTextView tvTitle) {
        super(component, root, localFieldCount);
        this.btnExit = btnExit;
        this.btnReceive = btnReceive;
        this.btnSent = btnSent;
        this.content = rootLayout;
        this.llToolbar = llToolbar;
        this.topBg = topBg;
        this.topIcon = topIcon;
        this.topIconLine = topIconLine;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }
}

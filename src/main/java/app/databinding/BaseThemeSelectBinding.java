package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseThemeSelectBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView ivAuto;
    @NonNull
    public final AppCompatImageView ivDark;
    @NonNull
    public final AppCompatImageView ivLight;
    @NonNull
    public final ConstraintLayout layoutAuto;
    @NonNull
    public final ConstraintLayout layoutDark;
    @NonNull
    public final ConstraintLayout layoutLight;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View vStatusAuto;
    @NonNull
    public final View vStatusDark;
    @NonNull
    public final View vStatusLight;

    /**
     * Arguments come grouped by kind: icons, then row layouts, then the title, then status views.
     * Within each group they run in auto, dark, light order, and every one is stored in the field
     * of the same name. A subclass that breaks this order would attach views to the wrong row.
     */
    protected BaseThemeSelectBinding(Object component, View root, int localFieldCount, @NonNull final AppCompatImageView ivAuto, @NonNull final AppCompatImageView ivDark, @NonNull final AppCompatImageView ivLight, @NonNull final ConstraintLayout layoutAuto, @NonNull final ConstraintLayout layoutDark, @NonNull final ConstraintLayout layoutLight, @NonNull final AppCompatTextView tvTitle, @NonNull final View vStatusAuto, @NonNull final View vStatusDark, @NonNull final View vStatusLight) {
        super(component, root, localFieldCount);
        this.ivAuto = ivAuto;
        this.ivDark = ivDark;
        this.ivLight = ivLight;
        this.layoutAuto = layoutAuto;
        this.layoutDark = layoutDark;
        this.layoutLight = layoutLight;
        this.tvTitle = tvTitle;
        this.vStatusAuto = vStatusAuto;
        this.vStatusDark = vStatusDark;
        this.vStatusLight = vStatusLight;
    }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseSearchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton btnBack;
    @NonNull
    public final AppCompatImageView btnClear;
    @NonNull
    public final MaterialButton btnTourists;
    @NonNull
    public final MaterialButton btnExit;
    @NonNull
    public final AppCompatEditText edit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final AppCompatTextView tvCancel;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView tvHint;
    @NonNull
    public final View vEtInputBg;
    @NonNull
    public final View vEtInputMask;
    @NonNull
    public final ConstraintLayout content;

    /**
     * The parameter order differs from the field order, and some parameters land in fields with
     * other names, such as rootLayout in content and etInput in edit. A subclass must follow this
     * signature, not the field list.
     */
    protected BaseSearchBinding(Object component, View root, int localFieldCount, @NonNull final AppCompatImageView btnExit, @NonNull final MaterialButton btnBack, @NonNull final MaterialButton btnSearch, @NonNull final TextView tvTitle, @NonNull final MaterialButton btnInputClear, @NonNull final ConstraintLayout rootLayout, @NonNull final AppCompatEditText etInput, @NonNull final View vEtInputBg, @NonNull final View vEtInputMask, @NonNull final AppCompatTextView tvCancel, @NonNull final AppCompatTextView tvHint, @NonNull final View divider) {
        super(component, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnClear = btnExit;
        this.btnTourists = btnInputClear;
        this.btnExit = btnSearch;
        this.tvTitle = tvTitle;
        this.content = rootLayout;
        this.edit = etInput;
        this.vEtInputBg = vEtInputBg;
        this.vEtInputMask = vEtInputMask;
        this.tvCancel = tvCancel;
        this.tvHint = tvHint;
        this.divider = divider;
    }
}

package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class BaseShapeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton btnStart;
    @NonNull
    public final ShapeableImageView shapeImage;
    @NonNull
    public final AppCompatTextView tvTip;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * localFieldCount goes to the superclass unchanged. The views are stored without checks, so a
     * subclass must pass non-null views as the annotations require.
     */
    protected BaseShapeBinding(Object component, View root, int localFieldCount, @NonNull final MaterialButton btnStart, @NonNull final ShapeableImageView shapeImage, @NonNull final AppCompatTextView tvTip, @NonNull final AppCompatTextView tvTitle) {
        super(component, root, localFieldCount);
        this.btnStart = btnStart;
        this.shapeImage = shapeImage;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }
}

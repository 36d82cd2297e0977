/*
 * Binds the subscription dialog layout to SubscribeDialogBaseBinding. The public constructor runs
 * mapBindings over the inflated tree with a 16-slot array, and the private constructor casts each
 * slot into the base constructor's parameter order. The layout has no variables or observed
 * fields. invalidateAll, executeBindings and hasPendingBindings therefore only set, clear and read
 * one dirty flag under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.gallery.R;

public class SubscribeDialogBinding extends SubscribeDialogBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Each id gets a fixed slot from 1 to 15, with slot 0 taken by the root. For example, v_flash
     * is slot 13 and reaches the base constructor as flashView, the fifteenth view argument.
     */
    private static final SparseIntArray VIEWS;

    static {
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.view_bg, 1);
        VIEWS.put(R.id.iv_banner_bg, 2);
        VIEWS.put(R.id.btn_cancel, 3);
        VIEWS.put(R.id.tv_title, 4);
        VIEWS.put(R.id.leftFeatureCard, 5);
        VIEWS.put(R.id.leftFeatureIcon, 6);
        VIEWS.put(R.id.leftFeatureText, 7);
        VIEWS.put(R.id.rightFeatureCard, 8);
        VIEWS.put(R.id.rightFeatureIcon, 9);
        VIEWS.put(R.id.rightFeatureText, 10);
        VIEWS.put(R.id.layout_done, 11);
        VIEWS.put(R.id.tv_subscribe, 12);
        VIEWS.put(R.id.v_flash, 13);
        VIEWS.put(R.id.tv_subscribe_tip, 14);
        VIEWS.put(R.id.v_bottom, 15);
    }

    /**
     * Starts at -1, so every bit is set and the binding counts as pending until invalidateAll
     * replaces it with 1 at the end of construction.
     */
    private long mDirtyFlags = -1L;

    public SubscribeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS));
    }

    private SubscribeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ShapeableImageView) bindings[2]
                , (CardView) bindings[11]
                , (View) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[4]
                , (View) bindings[15]
                , (View) bindings[13]
                , (View) bindings[1]
        );
        // Clears the root's tag, then setRootTag stores this binding on the root so the view can
        // be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it at once, so
        // hasPendingBindings keeps returning true until that pass clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

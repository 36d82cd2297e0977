/*
 * Binds a native ad list item. mapBindings collects the root and ten views that have ids into an
 * 11-slot array. The private constructor casts each slot into the AdBindingBase constructor,
 * following that constructor's parameter order, which differs from the slot order. The layout
 * declares no variables, so the only state is a dirty flag moved by invalidateAll, executeBindings
 * and hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallevex.gallery.R;

public class NativeAdItemBinding extends AdBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot numbers fixed here must match the casts in the private constructor. For example,
     * ad_attribution is put at 10, so bindings[10] is the second argument, cast to
     * AppCompatTextView. An id missing from the layout leaves its slot null.
     */
    private static final SparseIntArray VIEWS;

    static {
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.iv_cover, 1);
        VIEWS.put(R.id.ad_media_layout, 2);
        VIEWS.put(R.id.ad_body, 3);
        VIEWS.put(R.id.ad_app_icon, 4);
        VIEWS.put(R.id.ad_headline, 5);
        VIEWS.put(R.id.ad_call_to_action, 6);
        VIEWS.put(R.id.ad_store, 7);
        VIEWS.put(R.id.ad_price, 8);
        VIEWS.put(R.id.btn_more, 9);
        VIEWS.put(R.id.ad_attribution, 10);
    }

    private long mDirtyFlags = -1L;

    public NativeAdItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS));
    }

    private NativeAdItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[3]
                , (MotionButton) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (FrameLayout) bindings[2]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (View) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (CardView) bindings[1]
        );
        // rootLayout is inherited from the base class. Clearing its tag removes the layout tag
        // that mapBindings read, and setRootTag then stores this binding on the root view.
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
        requestRebind();
    }

    /**
     * Returns true for every id and value while storing nothing, since this layout has no
     * variables to receive.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

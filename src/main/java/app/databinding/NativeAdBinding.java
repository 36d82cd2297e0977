/*
 * Binds a native ad layout to AdNativeBaseBinding. The constructor maps the inflated tree into
 * eleven slots by view id, passes each view to the base class in that class's parameter order and
 * ties the root to this binding. The layout has no variables, so the dirty flag only marks a
 * pending rebind between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class NativeAdBinding extends AdNativeBaseBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Id-to-slot table for the ten ad views; slot 0 is left for the root ConstraintLayout.
     */
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_cover, 1);
        viewIdMap.put(R.id.ad_media_layout, 2);
        viewIdMap.put(R.id.ad_body, 3);
        viewIdMap.put(R.id.ad_app_icon, 4);
        viewIdMap.put(R.id.title_text_view, 5);
        viewIdMap.put(R.id.ad_call_to_action, 6);
        viewIdMap.put(R.id.ad_options_view, 7);
        viewIdMap.put(R.id.ad_advertiser, 8);
        viewIdMap.put(R.id.more, 9);
        viewIdMap.put(R.id.ad_attribution, 10);
    }

    public NativeAdBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, includes, viewIdMap));

    }

    private NativeAdBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed in the base class's parameter order, not in slot order. For example,
        // ad_advertiser in slot 8 comes first and ad_app_icon in slot 4 comes second. A new view
        // therefore needs both a slot in the table and a matching argument position here.
        super(component, view, 0, (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (MotionButton) bindings[6], (FrameLayout) bindings[2], (LinearLayout) bindings[7], (ConstraintLayout) bindings[0], (CardView) bindings[1], (View) bindings[9], (AppCompatTextView) bindings[5]);
        this.dirtyFlags = -1L;
        // rootLayout is set by the base class. Clearing its layout tag and then calling setRootTag
        // lets the view lead back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

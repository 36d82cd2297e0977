/*
 * Binds the subscription screen layout, which declares no variables. The public constructor lets
 * mapBindings fill a 16-slot array from the id table, and the private one passes each slot to the
 * parent class's view fields. From then on the binding only keeps a pending flag: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class SubscribeBinding extends SubscribeBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Fifteen ids take slots 1 to 15; slot 0 is the root, giving the array size of 16 used
        // below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_bg, 1);
        viewsWithIds.put(R.id.iv_banner_bg, 2);
        viewsWithIds.put(R.id.btn_cancel, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.icon_benefits1, 5);
        viewsWithIds.put(R.id.tv_benefits1, 6);
        viewsWithIds.put(R.id.icon_benefits2, 7);
        viewsWithIds.put(R.id.tv_benefits2, 8);
        viewsWithIds.put(R.id.icon_benefits3, 9);
        viewsWithIds.put(R.id.tv_benefits3, 10);
        viewsWithIds.put(R.id.layout_done, 11);
        viewsWithIds.put(R.id.tv_subscribe, 12);
        viewsWithIds.put(R.id.v_flash, 13);
        viewsWithIds.put(R.id.tv_subscribe_tip, 14);
        viewsWithIds.put(R.id.v_bottom, 15);
    }

    private long dirtyFlags = -1L;
    public SubscribeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private SubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order, so the last three arguments are v_bottom
        // slot 15, v_flash slot 13 and view_bg slot 1, landing in bottomView, flashView and
        // backgroundView.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[1]
        );
        // Clears the root's inflation tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the flag, making hasPendingBindings false
            // until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    /**
     * Flag to indicate that there are pending updates based on changes to this
     * object.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Invalidate all properties and refresh the UI.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and ignored, so callers never see a rejection from this layout.
        boolean variableSet = true;
        return variableSet;
    }
}

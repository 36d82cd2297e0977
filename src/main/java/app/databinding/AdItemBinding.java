/*
 * Binds the ad item layout, which declares no variables. The public constructor collects the views
 * into an array keyed by the id table, and the private one casts each slot into the parent class's
 * fields. After that the binding only tracks a pending flag: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports it, each under the object's
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class AdItemBinding extends RatingItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings returns; slot 0 is the root,
        // which is found without an id entry.
        viewsWithIds.put(R.id.ad_app_icon, 1);
        viewsWithIds.put(R.id.ad_headline, 2);
        viewsWithIds.put(R.id.ad_stars, 3);
        viewsWithIds.put(R.id.ad_call_to_action, 4);
        viewsWithIds.put(R.id.ad_attribution, 5);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from construction until the
     * first executeBindings.
     */
    private long dirtyFlags = -1L;
    public AdItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private AdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order, not slot order: icon 1, attribution
        // 5, button 4, headline 2, stars 3, root 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.utils.widget.MotionButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RatingBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so a reported change never schedules a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
        // Every id is reported as accepted without being stored, since the layout has nothing to
        // bind.
        boolean variableSet = true;
        return variableSet;
    }
}

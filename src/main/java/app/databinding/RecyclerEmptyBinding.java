/*
 * Wires a list view and its empty-state text into the parent binding, with no variables and no
 * observed fields. The constructor fills a three-slot array, with the root in slot 0, the recycler
 * in 1 and the empty tip in 2. It passes the two views up, keeps the root in mRoot, and calls
 * invalidateAll to queue a rebind. executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.gallery.R;

public class RecyclerEmptyBinding extends TitleRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slot numbers start at 1 because mapBindings always puts the root in slot 0. That is why
        // the array size passed below is 3.
        VIEWS_WITH_IDS.put(R.id.recycler, 1);
        VIEWS_WITH_IDS.put(R.id.empty_tip, 2);
    }

    /**
     * At -1, hasPendingBindings returns true from construction until executeBindings resets the
     * flag to 0.
     */
    private final ConstraintLayout mRoot;  private long mDirtyFlags = -1;

    public RecyclerEmptyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
  }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }
  @Override
  protected void executeBindings() {synchronized(this) {
            this.mDirtyFlags = 0;
        }}
    @Override public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {return true;}
        }
        return false;
    }
    @Override public void invalidateAll() {synchronized(this) {
                mDirtyFlags = 1;
            }
            requestRebind();}

    /**
     * The parent receives the empty tip from slot 2 before the recycler from slot 1. The local
     * field count of 0 matches onFieldChange never reporting a change.
     */
    private RecyclerEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] lvs) {super(bindingComponent, root, 0 , (AppCompatTextView) lvs[2], (RecyclerView) lvs[1]);this.mRoot = (ConstraintLayout) lvs[0]; this.mRoot.setTag(null); 
// Records this binding on the root view so it can be retrieved from that view later.
setRootTag(root);
        invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

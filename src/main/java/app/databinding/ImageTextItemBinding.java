/*
 * Wires an image view and two text views from an item layout into the parent binding, which holds
 * them as fields, while this class binds no variables and observes no fields. The constructor
 * fills a four-slot array: the root goes in slot 0 and the tagged views in slots 1 to 3. It passes
 * the views up, keeps the root in mRoot, and calls invalidateAll so one rebind is queued.
 * executeBindings only resets the dirty flag, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

public class ImageTextItemBinding extends OnboardingPageItemBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // The values are slot numbers in the array that mapBindings fills. Slot 0 is the root, so
        // the highest index, 3, needs an array of four.
        VIEWS_WITH_IDS.put(R.id.imageView, 1);
        VIEWS_WITH_IDS.put(R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.desc, 3);
    }

    /**
     * It starts at -1, so hasPendingBindings returns true until the first executeBindings sets it
     * to 0. invalidateAll sets it back to 1.
     */
    private final ConstraintLayout mRoot;  private long mDirtyFlags = -1;

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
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
     * The parent receives the views from slots 3, 1 and 2, that is desc, image and title, in that
     * order. The local field count is 0 because nothing observable is tracked, which is why
     * onFieldChange always returns false.
     */
    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] lvs) {super(bindingComponent, root, 0 , (TextView) lvs[3], (ImageView) lvs[1], (TextView) lvs[2]);this.mRoot = (ConstraintLayout) lvs[0]; this.mRoot.setTag(null); 
// Stores this binding on the root view so the binding can be looked up from that view later.
setRootTag(root);
        invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}

/*
 * Binds a dialog layout with a title, a list and cancel and done buttons to the fields of
 * ButtonListBinding. The public constructor has mapBindings collect the root and the four id'd
 * views into a five-slot array. The private constructor passes slots 1 to 4 up to the superclass
 * and keeps slot 0 as the root. There are no variables or observed fields, so a rebind only clears
 * the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallevex.gallery.R;

public class ChooseDialogBinding extends ButtonListBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Each value is the array slot mapBindings fills for that view id, and the private
		// constructor reads those same slots, so changing one side without the other casts the
		// wrong view.
		sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.btn_done, 4);
    }
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

	public ChooseDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ChooseDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.google.android.material.button.MaterialButton) bindings[2]
			, (com.google.android.material.button.MaterialButton) bindings[4]
			, (androidx.recyclerview.widget.RecyclerView) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
			);
		this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}


	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	/**
	 * Starts with every bit set, but field initializers run before the constructor body, so the
	 * constructor's call to invalidateAll replaces this with 0x1.
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}
}

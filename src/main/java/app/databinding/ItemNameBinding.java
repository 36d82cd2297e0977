/*
 * Binds a list-row layout holding a button and a name text view to the fields of
 * LanguageItemBinding. mapBindings fills a three-slot array with the root at slot 0 and the two
 * id'd views at the slots listed in sViewsWithIds, which the private constructor casts and passes
 * up. Nothing is observed, so executeBindings only clears the flags, and hasPendingBindings
 * reports true until it has run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallevex.gallery.R;

public class ItemNameBinding extends LanguageItemBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn, 1);
        sViewsWithIds.put(R.id.name, 2);
    }
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

	public ItemNameBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 3 is the array size: one slot for the root plus the two mapped ids, so adding
		// a view id also needs a larger count.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ItemNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.google.android.material.button.MaterialButton) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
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
		// With no observed fields, returning false means an outside change never marks this
		// binding dirty.
		return false;
	}


	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	private  long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}
}

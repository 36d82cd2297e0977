/*
 * Binds a dialog layout about syncing, with a top banner, two tip rows, an exit button and a start
 * button, to the fields of CloudSyncUseBinding. mapBindings fills a 17-slot array, with the root
 * at slot 0 and the sixteen id'd views at slots 1 to 16. The private constructor casts each slot
 * to the superclass's parameter type. With no variables or observed fields, the binding cycle is
 * only this: invalidateAll sets a flag, requestRebind schedules executeBindings, and
 * executeBindings clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallevex.gallery.R;

public class TipDialogBinding2 extends CloudSyncUseBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Each slot number ties an id to a bindings[] index below. For example, R.id.btn_start_now
		// is slot 15, which is cast to MaterialButton and passed third.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.top_bg, 1);
		sViewsWithIds.put(R.id.line_top, 2);
		sViewsWithIds.put(R.id.ll_toolbar, 3);
		sViewsWithIds.put(R.id.btn_exit, 4);
		sViewsWithIds.put(R.id.tv_title, 5);
		sViewsWithIds.put(R.id.tv_tip, 6);
		sViewsWithIds.put(R.id.bg_bottom, 7);
		sViewsWithIds.put(R.id.tip_content, 8);
		sViewsWithIds.put(R.id.iv_tip1_icon, 9);
		sViewsWithIds.put(R.id.tv_tip1_title, 10);
		sViewsWithIds.put(R.id.tv_tip1_tip, 11);
		sViewsWithIds.put(R.id.iv_tip2_icon, 12);
		sViewsWithIds.put(R.id.iv_tip_title, 13);
		sViewsWithIds.put(R.id.tv_unsynced_tip, 14);
		sViewsWithIds.put(R.id.btn_start_now, 15);
		sViewsWithIds.put(R.id.v_vip_tag, 16);
	}

	public TipDialogBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}
	private TipDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.view.View) bindings[7]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
			, (com.google.android.material.button.MaterialButton) bindings[15]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[9]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[12]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.view.View) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[14]
			, (android.view.View) bindings[16]
			);
		this.optionsLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Returns true from construction until executeBindings first runs, because
			// invalidateAll in the constructor leaves 0x1 set.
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
		// No field is observed, so returning false leaves the binding clean.
		return false;
	}


	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Only clears the flags and writes no view values, so the views keep what the inflated
			// layout gave them.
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

/*
 * Binds a settings screen layout, with its toolbar, theme colour row, app icon list, icon previews
 * and apply button, to the fields of ProfileRowBinding. The public constructor has mapBindings
 * fill a 28-slot array: slot 0 is the root ConstraintLayout and slots 1 to 27 are the views listed
 * in sViewsWithIds. The private constructor casts each slot to the type the superclass expects and
 * passes the slots in the superclass's parameter order, which is not slot order. Nothing is
 * observed, so the only dirty state is the flag word that invalidateAll sets and executeBindings
 * clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallevex.gallery.R;

public class SettingsActivityBinding extends ProfileRowBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slot numbers here must match the bindings[] indices read in the private constructor. For
		// example, R.id.btn_icon_apply maps to 25, which is cast to MaterialButton and passed
		// first.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.progressBar, 1);
		sViewsWithIds.put(R.id.ll_toolbar, 2);
		sViewsWithIds.put(R.id.iv_back, 3);
		sViewsWithIds.put(R.id.tv_title, 4);
		sViewsWithIds.put(R.id.line1, 5);
		sViewsWithIds.put(R.id.view_theme_color_select, 6);
		sViewsWithIds.put(R.id.btn_theme_color_select, 7);
		sViewsWithIds.put(R.id.tv_theme_color, 8);
		sViewsWithIds.put(R.id.tv_allow, 9);
		sViewsWithIds.put(R.id.line2, 10);
		sViewsWithIds.put(R.id.line21, 11);
		sViewsWithIds.put(R.id.icon_content_bg, 12);
		sViewsWithIds.put(R.id.tv_app_icon_title, 13);
		sViewsWithIds.put(R.id.recycler, 14);
		sViewsWithIds.put(R.id.line3, 15);
		sViewsWithIds.put(R.id.icon_home_examples, 16);
		sViewsWithIds.put(R.id.layout_icon_home_examples_icon, 17);
		sViewsWithIds.put(R.id.icon_home_examples_icon, 18);
		sViewsWithIds.put(R.id.icon_password_ui_examples, 19);
		sViewsWithIds.put(R.id.layout_icon_password_examples_icon, 20);
		sViewsWithIds.put(R.id.icon_password_examples_icon, 21);
		sViewsWithIds.put(R.id.icon_password_examples_text, 22);
		sViewsWithIds.put(R.id.line4, 23);
		sViewsWithIds.put(R.id.shadow_btn_icon_apply, 24);
		sViewsWithIds.put(R.id.btn_icon_apply, 25);
		sViewsWithIds.put(R.id.v_vip_tag, 26);
		sViewsWithIds.put(R.id.line5, 27);
	}

	public SettingsActivityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 28 is the slot count: the root at 0 plus the 27 ids above, whose highest slot is 27. The
		// count must stay above the largest slot used.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
	}
	private SettingsActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.google.android.material.button.MaterialButton) bindings[25]
			, (android.view.View) bindings[7]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.view.View) bindings[12]
			, (com.google.android.material.imageview.ShapeableImageView) bindings[16]
			, (android.view.View) bindings[18]
			, (android.view.View) bindings[21]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[22]
			, (com.google.android.material.imageview.ShapeableImageView) bindings[19]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
			, (android.view.View) bindings[5]
			, (android.view.View) bindings[10]
			, (android.view.View) bindings[11]
			, (android.view.View) bindings[15]
			, (android.view.View) bindings[23]
			, (android.view.View) bindings[27]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (android.view.View) bindings[1]
			, (androidx.recyclerview.widget.RecyclerView) bindings[14]
			, (android.view.View) bindings[24]
			, (android.widget.TextView) bindings[9]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
			, (android.widget.TextView) bindings[8]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (android.view.View) bindings[26]
			, (android.widget.RelativeLayout) bindings[6]
			);
		this.containerLayout.setTag(null);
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
			// Any nonzero value marks a pending rebind. This class uses 0x2, and executeBindings
			// resets the word to zero whichever bit was set.
			mDirtyFlags = 0x2L;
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
	 * The all-ones start value never lasts, because field initializers run before the constructor
	 * body reaches invalidateAll.
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}
}

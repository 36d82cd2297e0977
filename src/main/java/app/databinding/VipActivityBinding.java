/*
 * Binds a subscription screen to a VipViewModel. The selected tab drives footerLayout, and a
 * details-expanded flag drives a terms icon on labelSix and the visibility of labelSeven and
 * labelEight. Both values are LiveData registered in two observer slots: a change runs
 * onFieldChange, which sets one dirty bit, and executeBindings later updates only the views whose
 * mask meets the flags. Taps on separatorFive go through mCallback to onClick, which asks the view
 * model to toggleDetails. Until bindViewModel stores a model, every read falls back to 0 or false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallevex.gallery.R;
import com.rallevex.gallery.adapters.BindingAdapters;
import com.rallevex.gallery.ui.vip.VipViewModel;
import ud.ViewClickHandler;

public class VipActivityBinding extends VipBinding implements ViewClickHandler.OnClickCallback {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Slots start at 6 because slots 0 to 5 are filled from binding tags rather than ids. The
		// constructor clears six such tags.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.iv_top_bg, 6);
		sViewsWithIds.put(R.id.toolbar_bg, 7);
		sViewsWithIds.put(R.id.btn_back, 8);
		sViewsWithIds.put(R.id.tv_title, 9);
		sViewsWithIds.put(R.id.btn_restore, 10);
		sViewsWithIds.put(R.id.scrollView, 11);
		sViewsWithIds.put(R.id.layout_subscribe1, 12);
		sViewsWithIds.put(R.id.space1, 13);
		sViewsWithIds.put(R.id.banner_bg, 14);
		sViewsWithIds.put(R.id.banner_bg_line_top, 15);
		sViewsWithIds.put(R.id.layout_title, 16);
		sViewsWithIds.put(R.id.tv_vip_title, 17);
		sViewsWithIds.put(R.id.tv_vip_tip, 18);
		sViewsWithIds.put(R.id.tv_vip_member_tip, 19);
		sViewsWithIds.put(R.id.banner_bg_line_bottom, 20);
		sViewsWithIds.put(R.id.benefits_bg, 21);
		sViewsWithIds.put(R.id.benefits_bg_top, 22);
		sViewsWithIds.put(R.id.guideline_benefits1, 23);
		sViewsWithIds.put(R.id.guideline_benefits2, 24);
		sViewsWithIds.put(R.id.space2_0, 25);
		sViewsWithIds.put(R.id.tv_benefits_title, 26);
		sViewsWithIds.put(R.id.tv_benefits_free, 27);
		sViewsWithIds.put(R.id.tv_benefits_pro, 28);
		sViewsWithIds.put(R.id.space2_1, 29);
		sViewsWithIds.put(R.id.benefits1, 30);
		sViewsWithIds.put(R.id.space2_2, 31);
		sViewsWithIds.put(R.id.benefits2, 32);
		sViewsWithIds.put(R.id.space2_3, 33);
		sViewsWithIds.put(R.id.benefits3, 34);
		sViewsWithIds.put(R.id.space2_4, 35);
		sViewsWithIds.put(R.id.benefits4, 36);
		sViewsWithIds.put(R.id.space2_5, 37);
		sViewsWithIds.put(R.id.benefits5, 38);
		sViewsWithIds.put(R.id.space2_6, 39);
		sViewsWithIds.put(R.id.benefits6, 40);
		sViewsWithIds.put(R.id.space2_7, 41);
		sViewsWithIds.put(R.id.benefits7, 42);
		sViewsWithIds.put(R.id.space2_8, 43);
		sViewsWithIds.put(R.id.benefits8, 44);
		sViewsWithIds.put(R.id.space2_10, 45);
		sViewsWithIds.put(R.id.benefits10, 46);
		sViewsWithIds.put(R.id.space2_end, 47);
		sViewsWithIds.put(R.id.space8, 48);
		sViewsWithIds.put(R.id.bottom_bg, 49);
		sViewsWithIds.put(R.id.space9, 50);
		sViewsWithIds.put(R.id.rv_vip, 51);
		sViewsWithIds.put(R.id.space10, 52);
		sViewsWithIds.put(R.id.btn_subscribe, 53);
		sViewsWithIds.put(R.id.bg_btn_subscribe, 54);
		sViewsWithIds.put(R.id.tv_subscribe, 55);
		sViewsWithIds.put(R.id.v_flash, 56);
		sViewsWithIds.put(R.id.space11, 57);
		sViewsWithIds.put(R.id.tv_vip_subscribe_tip, 58);
		sViewsWithIds.put(R.id.space12, 59);
		sViewsWithIds.put(R.id.space13, 60);
		sViewsWithIds.put(R.id.space14, 61);
		sViewsWithIds.put(R.id.space15, 62);
	}
	@NonNull
	private final android.view.View.OnClickListener mCallback;

	public VipActivityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 63 slots: 0 to 5 for tagged views, plus the ids mapped to 6 through 62.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
	}
	private VipActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 2 is the number of observer slots, used as localFieldId 0 for the selected tab and 1 for
		// the details flag, both in onFieldChange and in updateLiveDataRegistration.
		super(bindingComponent, root, 2
			, (com.google.android.material.imageview.ShapeableImageView) bindings[14]
			, (android.view.View) bindings[20]
			, (android.view.View) bindings[15]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[30]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[46]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[32]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[34]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[36]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[38]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[40]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[42]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[44]
			, (android.view.View) bindings[21]
			, (com.google.android.material.imageview.ShapeableImageView) bindings[22]
			, (com.google.android.material.imageview.ShapeableImageView) bindings[54]
			, (android.view.View) bindings[49]
			, (com.google.android.material.button.MaterialButton) bindings[8]
			, (com.google.android.material.button.MaterialButton) bindings[10]
			, (androidx.cardview.widget.CardView) bindings[53]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (androidx.constraintlayout.widget.Guideline) bindings[23]
			, (androidx.constraintlayout.widget.Guideline) bindings[24]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[6]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
			, (androidx.recyclerview.widget.RecyclerView) bindings[51]
			, (androidx.core.widget.NestedScrollView) bindings[11]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[13]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[52]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[57]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[59]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[60]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[61]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[62]
			, (android.view.View) bindings[25]
			, (android.view.View) bindings[29]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[45]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[31]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[33]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[35]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[37]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[39]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[41]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[43]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[47]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[48]
			, (com.rallevex.gallery.ui.vip.VipSpaceView2) bindings[50]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.view.View) bindings[7]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[27]
			, (android.view.View) bindings[28]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[26]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[55]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[19]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[58]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[3]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[5]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[18]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[17]
			, (android.view.View) bindings[56]
			, (android.view.View) bindings[2]
			);
		this.contentLayout.setTag(null);
		this.footerLayout.setTag(null);
		this.labelSix.setTag(null);
		this.labelSeven.setTag(null);
		this.labelEight.setTag(null);
		this.separatorFive.setTag(null);
		setRootTag(root);
		// mCallback is final and must exist before executeBindings runs, because that pass
		// attaches it to separatorFive on a full rebind. onClick does not read its sourceId.
		mCallback = new ViewClickHandler(this, 1);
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
			// 0x8 lies inside both masks 0xd and 0xe, so a full rebind re-reads both LiveData
			// values and also sets the click listener, which is the one step guarded by 0x8 alone.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeModelSelectedTab((androidx.lifecycle.MutableLiveData) object, fieldId);
			case 1 :
				// Slot 1 is the getDetailsExpanded LiveData registered in executeBindings, and its
				// handler sets bit 0x2.
				return onChangeModelTerms((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		return false;
	}
	private boolean onChangeModelSelectedTab(androidx.lifecycle.MutableLiveData ModelSelectedTab, int fieldId) {
		// fieldId 0 is the whole-value change that LiveData reports. Any other id leaves the flags
		// untouched and returns false, so no rebind follows.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelTerms(androidx.lifecycle.MutableLiveData ModelTerms, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void bindViewModel(@Nullable VipViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// Bit 0x4 falls in both 0xd and 0xe, so the next pass re-reads both values from the
			// new model and moves both observer registrations to it. With a null model, both reads
			// become null and the values fall back to 0 and false.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// Flags are copied and cleared under the lock, so a change that arrives during this pass
		// sets fresh bits for another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		VipViewModel viewModel = this.viewModel;
		int selectedTabValue = 0;
		int termsIcon;
		boolean detailsHidden;
		boolean detailsExpandedValue;

		// 0xf is the union of the four input bits. When none is set, every value keeps its default
		// and none of the guarded updates below fire.
		if ((dirtyFlags & 0xfL) != 0) {
			if ((dirtyFlags & 0xdL) != 0) {
				// Example: flags 0x1 after a tab change meet 0xd, so the tab is read and
				// footerLayout is updated. 0x1 misses 0xe, so the terms views are left alone.
				androidx.lifecycle.LiveData selectedTab = (viewModel != null) ? viewModel.getSelectedTab() : null;
				// Re-registering on each pass keeps observer slot 0 on the current model's
				// LiveData, and passing null drops the old observer.
				updateLiveDataRegistration(0, selectedTab);
				// safeUnbox turns a null value into 0, so an unset tab behaves like tab 0.
				selectedTabValue = androidx.databinding.ViewDataBinding.safeUnbox(selectedTab != null ? (Integer) selectedTab.getValue() : null);
			} else {
				selectedTabValue = 0;
			}
			long detailsDirtyFlags = dirtyFlags & 0xeL;
			if (detailsDirtyFlags != 0) {
				androidx.lifecycle.LiveData detailsExpanded = (viewModel != null) ? viewModel.getDetailsExpanded() : null;
				updateLiveDataRegistration(1, detailsExpanded);
				detailsExpandedValue = androidx.databinding.ViewDataBinding.safeUnbox(detailsExpanded != null ? (Boolean) detailsExpanded.getValue() : null);
				if (detailsDirtyFlags != 0) {
					dirtyFlags |= detailsExpandedValue ? 0x20L : 0x10L;
				}
				// The icon shows whether tapping will hide or reveal the terms
				termsIcon = detailsExpandedValue ? R.drawable.ic_vip_terms_hide : R.drawable.ic_vip_terms_show;
				// detailsHidden is the inverse of detailsExpandedValue, so whenever the 0xe block
				// below runs, labelSeven and labelEight receive opposite booleans.
				detailsHidden = androidx.databinding.ViewDataBinding.safeUnbox(!detailsExpandedValue);
			} else {
				detailsHidden = false;
				detailsExpandedValue = false;
				termsIcon = 0;
			}
		} else {
			detailsHidden = false;
			detailsExpandedValue = false;
			termsIcon = 0;
		}
		if ((dirtyFlags & 0xdL) != 0) {
			BindingAdapters.bindToolbarTop(this.footerLayout, selectedTabValue);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			// Example: expanded true gives the ic_vip_terms_hide icon, labelSeven false and
			// labelEight true. Collapsed gives the show icon and the reverse.
			BindingAdapters.bindAndroidDrawableEnd(this.labelSix, termsIcon);
			BindingAdapters.bindingVisible(this.labelSeven, detailsHidden);
			BindingAdapters.bindingVisible(this.labelEight, detailsExpandedValue);
		}
		if ((dirtyFlags & 0x8L) != 0) {
			// Guarded only by 0x8, which invalidateAll sets, so the listener is attached on the
			// first pass and after each invalidateAll, not on data changes.
			this.separatorFive.setOnClickListener(mCallback);
		}
	}

	@Override
	public final void onClick(int sourceId, View view) {
		// Reads the current field, so a tap before bindViewModel, or after it is given null, does
		// nothing.
		VipViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			viewModel.toggleDetails();
		}
	}

	/* dirty flags
		0x1L: selected tab
		0x2L: details expanded
		0x4L: view model
		0x8L: full rebind
		0x10L / 0x20L: branch taken for the terms icon
	*/
	private  long mDirtyFlags = 0xffffffffffffffffL;

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// Nothing is stored here. The view model reaches this binding only through bindViewModel.
		boolean variableSet = true;
		return variableSet;
	}
}

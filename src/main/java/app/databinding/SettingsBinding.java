/*
 * Binds the settings screen: it locates 44 views, including an embedded banner layout with its own
 * binding, and drives four UserSwitch2 switches from Boolean ObservableFields on SettingsState.
 * setViewModel or a field change sets a bit in dirtyFlags and asks for a rebind. executeBindings
 * takes the bits, re-reads only the switches whose masks they hit, re-registers those fields for
 * change tracking and applies the checked states. The included binding is invalidated and rebound
 * together with this one, and a full invalidate also sets its text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

import settings.SettingsState;

public class SettingsBinding extends AbstractSettingsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The included-layout table is sized to the same 44 slots as the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(44);
    // Inside the view at slot 1 (containerLayout), the layout_vip_banner include is bound into
    // slot 7, which is why bindings[7] arrives as a CardItemBinding rather than a view.
    sIncludes.setIncludes(1, 
      new String[] {"layout_vip_banner"},
      new int[] {7},
      new int[] {R.layout.layout_vip_banner});
    // Ids map to slots 6 and 8 to 43; slots 0 to 5 are the root, the container and the four
    // switches, whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 6);
    sViewsWithIds.put(R.id.ll_toolbar, 8);
    sViewsWithIds.put(R.id.iv_back, 9);
    sViewsWithIds.put(R.id.tv_title, 10);
    sViewsWithIds.put(R.id.scroll, 11);
    sViewsWithIds.put(R.id.view_bind_account, 12);
    sViewsWithIds.put(R.id.ll_email, 13);
    sViewsWithIds.put(R.id.tv_bind_account, 14);
    sViewsWithIds.put(R.id.iv_unset, 15);
    sViewsWithIds.put(R.id.tv_account, 16);
    sViewsWithIds.put(R.id.view_theme, 17);
    sViewsWithIds.put(R.id.tv_app_icon_title, 18);
    sViewsWithIds.put(R.id.recycler, 19);
    sViewsWithIds.put(R.id.view_theme_color, 20);
    sViewsWithIds.put(R.id.tv_theme_color_title, 21);
    sViewsWithIds.put(R.id.tv_theme_color, 22);
    sViewsWithIds.put(R.id.ll_features, 23);
    sViewsWithIds.put(R.id.view_cloud_sync, 24);
    sViewsWithIds.put(R.id.view_fake_space, 25);
    sViewsWithIds.put(R.id.view_intruder_capture, 26);
    sViewsWithIds.put(R.id.view_facedown_action, 27);
    sViewsWithIds.put(R.id.view_wifi_transfer, 28);
    sViewsWithIds.put(R.id.view_private_browser, 29);
    sViewsWithIds.put(R.id.view_biometric_unlock, 30);
    sViewsWithIds.put(R.id.view_password, 31);
    sViewsWithIds.put(R.id.view_delete_after_import, 32);
    sViewsWithIds.put(R.id.view_hd_preview, 33);
    sViewsWithIds.put(R.id.view_new_player, 34);
    sViewsWithIds.put(R.id.view_language, 35);
    sViewsWithIds.put(R.id.tv_language_title, 36);
    sViewsWithIds.put(R.id.tv_language, 37);
    sViewsWithIds.put(R.id.view_feq, 38);
    sViewsWithIds.put(R.id.view_share, 39);
    sViewsWithIds.put(R.id.view_positive_feed, 40);
    sViewsWithIds.put(R.id.view_user_agreement, 41);
    sViewsWithIds.put(R.id.view_privacy, 42);
    sViewsWithIds.put(R.id.view_delete_account, 43);
  }
  private final LinearLayoutCompat containerLayout;

  // Bits 0x1-0x10: observed fields, 0x20: view model, 0x40: initial binding
  private long dirtyFlags = -1;
  public SettingsBinding(DataBindingComponent bindingComponent, View root) {
    // 44 slots, indices 0 to 43.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }
  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 observable slots, localFieldIds 0 to 4, matching the cases in onFieldChange; each cast
    // that follows must keep its slot index in the parent's parameter order.
    super(bindingComponent, root, 5
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.ImageView) bindings[15]
        , (CardItemBinding) bindings[7]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.view.View) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.ScrollView) bindings[11]
        , (com.rallevex.base.view.UserSwitch2) bindings[2]
        , (com.rallevex.base.view.UserSwitch2) bindings[3]
        , (com.rallevex.base.view.UserSwitch2) bindings[4]
        , (com.rallevex.base.view.UserSwitch2) bindings[5]
        , (android.widget.TextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[30]
        , (com.google.android.material.button.MaterialButton) bindings[24]
        , (android.widget.RelativeLayout) bindings[43]
        , (android.widget.RelativeLayout) bindings[32]
        , (com.google.android.material.button.MaterialButton) bindings[27]
        , (com.google.android.material.button.MaterialButton) bindings[25]
        , (android.widget.RelativeLayout) bindings[38]
        , (android.widget.RelativeLayout) bindings[33]
        , (com.google.android.material.button.MaterialButton) bindings[26]
        , (android.widget.RelativeLayout) bindings[35]
        , (android.widget.RelativeLayout) bindings[34]
        , (android.widget.RelativeLayout) bindings[31]
        , (android.widget.RelativeLayout) bindings[40]
        , (android.widget.RelativeLayout) bindings[42]
        , (com.google.android.material.button.MaterialButton) bindings[29]
        , (android.widget.RelativeLayout) bindings[39]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[41]
        , (com.google.android.material.button.MaterialButton) bindings[28]
        );
    this.rootLayout.setTag(null);
    // Marks includedHeader as contained in this binding, so its rebind requests go through this
    // one.
    setContainedBinding(this.includedHeader);
    this.containerLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.containerLayout.setTag(null);
    // The four switches at slots 2 to 5 carry binding tags from inflation; these are cleared now
    // that the views are held in fields.
    this.switchA.setTag(null);
    this.switchB.setTag(null);
    this.switchC.setTag(null);
    this.switchD.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x40 is set, yet every switch mask (0x61, 0x62, 0x64, 0x70) includes it, so a full
      // invalidate reloads all four switches and the header text.
      dirtyFlags = 0x40L;
    }
    // The included binding is invalidated as well, and its pending work is counted in
    // hasPendingBindings below.
    includedHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Work still pending in the included binding counts as pending here too.
    if (includedHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(SettingsState ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is part of each switch mask, so a new model refreshes all four switches; the header
      // text (0x40 only) is not rewritten.
      dirtyFlags |= 0x20L;
    }
    // 6 is the id accepted by setVariable for this model.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 switchOne, 1 switchFour, 2
    // switchTwo, 4 switchThree, with 3 held by the banner binding; the dirty bit for each is 1
    // shifted left by the id, e.g. slot 4 sets 0x10.
    switch (localFieldId) {
      case 0 :
        return onChangeSwitchOneState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeSwitchFourState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeSwitchTwoState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeVipBannerState((CardItemBinding) object, fieldId);
      case 4 :
        return onChangeSwitchThreeState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVipBannerState(CardItemBinding VipBanner, int fieldId) {
    // fieldId 0 stands for a change to the whole observed object; a change reported for one single
    // property returns false and sets no bit.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Returning true makes the library schedule a rebind; bit 0x1 lies in mask 0x61, which updates
   * switchA.
   */
  private boolean onChangeSwitchOneState(androidx.databinding.ObservableField<java.lang.Boolean> SwitchOneState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 lies in mask 0x62, which feeds switchD, so the fourth state drives the fourth switch
   * view.
   */
  private boolean onChangeSwitchFourState(androidx.databinding.ObservableField<java.lang.Boolean> SwitchFourState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 falls only in mask 0x64, so a change here refreshes switchB alone.
   */
  private boolean onChangeSwitchTwoState(androidx.databinding.ObservableField<java.lang.Boolean> SwitchTwoState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 falls only in mask 0x70, which updates switchC.
   */
  private boolean onChangeSwitchThreeState(androidx.databinding.ObservableField<java.lang.Boolean> SwitchThreeState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a field change during this pass sets new bits and
    // brings another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SettingsState viewModel = this.mViewModel;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelSwitchOneState = null;
    java.lang.Boolean viewModelSwitchOneStateGet1 = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchOneStateGet = false;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelSwitchFourState = null;
    java.lang.Boolean viewModelSwitchFourStateGet = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchFourStateGet = false;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelSwitchTwoState = null;
    java.lang.Boolean viewModelSwitchTwoStateGet1 = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchTwoStateGet = false;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelSwitchThreeState = null;
    java.lang.Boolean viewModelSwitchThreeStateGet1 = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchThreeStateGet = false;

    // 0x77 is the union of the four switch masks: 0x61 | 0x62 | 0x64 | 0x70.
    if ((dirtyFlags & 0x77L) != 0) {


        // Example: after switchTwoState changes only bit 0x4 is set; 0x61, 0x62 and 0x70 all miss
        // it, so only the 0x64 block runs and only switchB is rewritten.
        if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchOneState
                        viewModelSwitchOneState = viewModel.getSwitchOneState();
                    }
            // Registering even when the field is null lets the library drop its listener on the
            // previous field, so a replaced model stops driving this switch.
            updateRegistration(0, viewModelSwitchOneState);


                    // A null model or null field leaves the value null, and safeUnbox turns that
                    // null into false, so the switch shows unchecked.
                    if (viewModelSwitchOneState != null) {
                        // read viewModel.switchOneState.get()
                        viewModelSwitchOneStateGet1 = viewModelSwitchOneState.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.switchOneState.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchOneStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitchOneStateGet1);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchFourState
                        viewModelSwitchFourState = viewModel.getSwitchFourState();
                    }
            updateRegistration(1, viewModelSwitchFourState);


                    if (viewModelSwitchFourState != null) {
                        // read viewModel.switchFourState.get()
                        viewModelSwitchFourStateGet = viewModelSwitchFourState.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.switchFourState.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchFourStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitchFourStateGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchTwoState
                        viewModelSwitchTwoState = viewModel.getSwitchTwoState();
                    }
            updateRegistration(2, viewModelSwitchTwoState);


                    if (viewModelSwitchTwoState != null) {
                        // read viewModel.switchTwoState.get()
                        viewModelSwitchTwoStateGet1 = viewModelSwitchTwoState.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.switchTwoState.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchTwoStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitchTwoStateGet1);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.switchThreeState
                        viewModelSwitchThreeState = viewModel.getSwitchThreeState();
                    }
            // Slot 4, not 3, is used for switchThreeState because slot 3 belongs to the banner
            // binding.
            updateRegistration(4, viewModelSwitchThreeState);


                    if (viewModelSwitchThreeState != null) {
                        // read viewModel.switchThreeState.get()
                        viewModelSwitchThreeStateGet1 = viewModelSwitchThreeState.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.switchThreeState.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchThreeStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwitchThreeStateGet1);
        }
    }
    // 0x40 is set only by invalidateAll, so the header text is written on the first pass and after
    // each full invalidate, not on model changes.
    if ((dirtyFlags & 0x40L) != 0) {
        this.includedHeader.setText("Settings");
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // Each switch is written only when its own mask hits, the same mask that guarded computing
        // its value above, so the value applied is always freshly read.
        com.rallevex.base.view.UserSwitch2.bindChecked(this.switchA, androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchOneStateGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        com.rallevex.base.view.UserSwitch2.bindChecked(this.switchB, androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchTwoStateGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        com.rallevex.base.view.UserSwitch2.bindChecked(this.switchC, androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchThreeStateGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        com.rallevex.base.view.UserSwitch2.bindChecked(this.switchD, androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchFourStateGet);
    }
    // Runs the included binding's pending work after this binding's own updates.
    executeBindingsOn(includedHeader);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 6 is the binding id of viewModel
    if (6 == variableId) {
      setViewModel((SettingsState) variable);
    }
    else {
      // Any id other than 6 is rejected, leaving the model unchanged.
      variableSet = false;
    }
    return variableSet;
  }
}

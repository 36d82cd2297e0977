/*
 * Settings screen for the fakeSpace flag held in AppConfig. Turning the switch on only records
 * pendingEnable and opens PasswordActivity. Turning it off clears the current code, sets fakeSpace
 * false and refreshes the panels. onResume logs the enable once fakeSpace reads true and re-syncs
 * the switch. updateContentVisibility, driven by the switch-off path and by VIP status emissions,
 * chooses between the settings panel and the tip panel.
 */
package com.rallevex.gallery.ui.pwd.security;

import android.os.Bundle;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import app.crypto.BillingManager;

import com.google.android.material.button.MaterialButton;
import com.rallevex.base.view.UserSwitch2;
import com.rallevex.gallery.App;
import com.rallevex.gallery.R;
import com.rallevex.gallery.ui.pwd.PasswordActivity;
import com.rallevex.gallery.ui.vip.VipActivity;

import app.cloudsync2.AppConfig;

import app.databinding.SwitchProfileBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.locale.Analytics;
import app.locale.ClickDebounce;

public final class FakeSpaceActivity extends FakeSpaceActivityBase {

  private SwitchProfileBinding binding;

  /**
   * Set when the user turns the switch on and is sent to PasswordActivity. onResume clears it once
   * fakeSpace reads true.
   */
  private boolean pendingEnable;

  /**
   * Bound to the layout as its view model and read through getSettingsContext, which throws while
   * this field is null.
   */
  public AppConfig settingsContext;

  @Override
  public String getPageName() {
    return "假空间页";
  }

  @Override
  public boolean shouldFinishOnStart() {
    return true;
  }

  /**
   * Returns the field when it is set. Otherwise throwUninitializedPropertyAccessException throws,
   * naming the property.
   */
  public final AppConfig getSettingsContext() {
    AppConfig settingsContext = this.settingsContext;
    if (settingsContext != null) {
      return settingsContext;
    }
    Intrinsics.throwUninitializedPropertyAccessException("settingsContext");
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BaseActivity.Companion.applyStatusBarColor(this, true, 0);
    ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_fake_space);
    Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
    this.binding = (SwitchProfileBinding) contentBinding;
    SwitchProfileBinding spaceBinding = this.binding;
    if (spaceBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      spaceBinding = null;
    }

    spaceBinding.setLifecycleOwner(this);
    // Pads the content down by the status bar height.
    spaceBinding.contentLayout.setPadding(0, this.getStatusBarHeight(), 0, 0);

    final class BackClick extends Lambda implements Function1 {
      BackClick() {
        super(1);
      }

      @Override
      public Object invoke(Object view) {
        this.handleClick((AppCompatImageView) view);
        return Unit.INSTANCE;
      }

      public final void handleClick(AppCompatImageView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FakeSpaceActivity.this.finish();
      }
    }
    // Tapping avatarImage finishes the activity, debounced through ClickDebounce.
    ClickDebounce.click(spaceBinding.avatarImage, new BackClick());

    // Must run after binding is assigned. getSettingsContext throws here if the field has not been
    // set yet.
    spaceBinding.setViewModel(this.getSettingsContext());
    final class FakeSpaceSwitchChanged extends Lambda implements Function3 {
      FakeSpaceSwitchChanged() {
        super(3);
      }

      @Override
      public Object invoke(Object checkable, Object isUserEvent, Object isChecked) {
        this.handleChecked((Checkable) checkable, (Boolean) isUserEvent, (Boolean) isChecked);
        return Unit.INSTANCE;
      }

      /**
       * Receives the switch, whether the change came from the user and the new checked state,
       * matching the three arguments unpacked in invoke.
       */
      public final void handleChecked(Checkable checkable, boolean isUserEvent, boolean isChecked) {
        Intrinsics.checkNotNullParameter(checkable, "<anonymous parameter 0>");
        // Events with isUserEvent false do nothing at all, so only changes made by the user reach
        // the branches below.
        if (isUserEvent) {
          // Switching on enables nothing directly: it marks the pending state and opens
          // PasswordActivity. The switch is re-synced from fakeSpace in onResume.
          if (isChecked) {
            // pendingEnable is raised before PasswordActivity starts, so the flag is already set
            // when this activity resumes afterwards.
            setPendingEnable(FakeSpaceActivity.this, true);
            PasswordActivity.start(FakeSpaceActivity.this, 1, false,
                "space_1");
          } else {
            // Only the disable path logs here. The enable event is logged later, in onResume.
            Analytics.INSTANCE.logEvent(FakeSpaceActivity.this, "fakeSpaceSettingsPage",
                "已关闭");
            App.locator.get(FakeSpaceActivity.this).getAppContext().setCurrentCode("");
            // fakeSpace is set false before onFakeSpaceChanged, so updateContentVisibility reads
            // the new value.
            FakeSpaceActivity.this.getSettingsContext().setFakeSpace(false);
            FakeSpaceActivity.onFakeSpaceChanged(FakeSpaceActivity.this);
          }
        }

      }
    }
    spaceBinding.switchFakeSpace.setOnCheckChanged(new FakeSpaceSwitchChanged());

    final class ChangePasswordClick extends Lambda implements Function1 {
      ChangePasswordClick() {
        super(1);
      }

      @Override
      public Object invoke(Object view) {
        this.handleClick((MaterialButton) view);
        return Unit.INSTANCE;
      }

      public final void handleClick(MaterialButton it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Opens PasswordActivity with the same arguments as the enable path but leaves
        // pendingEnable unset, so onResume logs nothing for this visit.
        Analytics.INSTANCE.logEvent(FakeSpaceActivity.this, "fakeSpaceSettingsPage", "更改密码");
        PasswordActivity.start(FakeSpaceActivity.this, 1, false,
            "space_1");
      }
    }
    ClickDebounce.click(spaceBinding.cancelButton, new ChangePasswordClick());

    final class VipClick extends Lambda implements Function1 {
      VipClick() {
        super(1);
      }

      @Override
      public Object invoke(Object view) {
        this.handleClick((MaterialButton) view);
        return Unit.INSTANCE;
      }

      public final void handleClick(MaterialButton it) {
        Intrinsics.checkNotNullParameter(it, "it");
        VipActivity.Companion.start(FakeSpaceActivity.this, "伪装密码页", "def");
      }
    }
    // saveButton opens VipActivity with this screen's page label.
    ClickDebounce.click(spaceBinding.saveButton, new VipClick());

    // Starts the VIP status observation, which also sets panel visibility once the LiveData
    // delivers a value.
    this.observeSettingState();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (pendingEnable) {

      // Logs the enabled event once, and only after the password flow has left fakeSpace true.
      // Otherwise the pending flag carries over to the next resume.
      if (Intrinsics.areEqual(getSettingsContext().getFakeSpace().getValue(), Boolean.TRUE)) {
        pendingEnable = false;

        Analytics.INSTANCE.logEvent(this, "fakeSpaceSettingsPage", "已开启");
      }

    }

    SwitchProfileBinding currentBinding = this.binding;
    if (currentBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      currentBinding = null;
    }
    UserSwitch2 switchFakeSpace = currentBinding.switchFakeSpace;
    Intrinsics.checkNotNullExpressionValue(switchFakeSpace, "switchFakeSpace");
    // Every resume resets the switch from fakeSpace, so it shows on only while fakeSpace is true.
    UserSwitch2.Companion.bindChecked(switchFakeSpace, Intrinsics.areEqual(this.getSettingsContext().getFakeSpace().getValue(), Boolean.TRUE));
  }

  /**
   * Static setter that the switch handler uses to raise pendingEnable.
   */
  public static final void setPendingEnable(FakeSpaceActivity activity, boolean pendingEnable) {
    activity.pendingEnable = pendingEnable;
  }

  /**
   * Static entry point that the switch-off path and the VIP observer both use to recompute panel
   * visibility.
   */
  public static final void onFakeSpaceChanged(FakeSpaceActivity activity) {
    activity.updateContentVisibility();
  }

  private final void observeSettingState() {
    // Observed with this activity as the lifecycle owner, so updates arrive only while it is
    // started and stop when it is destroyed.
    LiveData vipStatusData = BillingManager.INSTANCE.getVipStatusData();
    final class VipStatusChanged extends Lambda implements Function1 {
      VipStatusChanged() {
        super(1);
      }

      @Override
      public Object invoke(Object value) {
        this.handleChanged((Integer) value);
        return Unit.INSTANCE;
      }

      public final void handleChanged(Integer integer) {
        // The emitted value is ignored; any change to VIP status simply re-runs the visibility
        // check.
        FakeSpaceActivity.onFakeSpaceChanged(FakeSpaceActivity.this);
      }
    }
    // FunctionObserver adapts the Kotlin lambda to LiveData's Observer interface.
    vipStatusData.observe(this, new FunctionObserver(new VipStatusChanged()));
  }

  private final void updateContentVisibility() {
    // A null fakeSpace value counts as off, because areEqual compares it with TRUE.
    boolean fakeSpaceOn = Intrinsics.areEqual(this.getSettingsContext().getFakeSpace().getValue(), Boolean.TRUE);
    boolean showSettings;
    // && binds before ||, so paying users always see the settings panel, and free users see it
    // only when fakeSpace is on and isNewUser is true. Example: a free user who is not new, with
    // fakeSpace on, gets false, so the tip panel shows.
    if (fakeSpaceOn && BillingManager.INSTANCE.isNewUser()
            || !BillingManager.INSTANCE.isFree()) {
      showSettings = true;
    } else {
      showSettings = false;
    }

    SwitchProfileBinding settingBinding = this.binding;
    if (settingBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      settingBinding = null;
    }

    View settingContent = settingBinding.settingContent;
    Intrinsics.checkNotNullExpressionValue(settingContent, "settingContent");
    // tipContent gets the opposite value, so exactly one of
    // the two panels shows.
    settingContent.setVisibility(showSettings ? View.VISIBLE : View.GONE);

    SwitchProfileBinding tipBinding = this.binding;
    if (tipBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      tipBinding = null;
    }

    View tipContent = tipBinding.tipContent;
    Intrinsics.checkNotNullExpressionValue(tipContent, "tipContent");
    tipContent.setVisibility(showSettings ? View.GONE : View.VISIBLE);
  }

}

/*
 * Lets the user choose what the face-down action opens, from a fixed list of four options. Each
 * option is tied to a radio button, a label view and a package string. onCreate fills in the
 * labels, checks the option whose package matches the one saved in AppConfig, and then installs
 * onActionChecked. On each change, that handler keeps free users on the disabled option; otherwise
 * it saves the chosen package and starts or stops FacedownActionService to match.
 */
package com.rallevex.gallery.ui.pwd.security;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.BaseActivity;

import app.crypto.BillingManager;

import com.rallevex.gallery.R;
import com.rallevex.gallery.ui.vip.VipActivity;

import app.cloudsync2.AppConfig;

import app.databinding.SettingsBaseBinding;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.locale.ClickDebounce;

public final class FacedownActionActivity extends FacedownActionActivityBase {

  private SettingsBaseBinding binding;

  /**
   * Read through getSettingsContext, which throws while this field is null, so it must be assigned
   * before the code after super.onCreate runs.
   */
  public AppConfig settingsContext;

  /**
   * One selectable option. The description is the analytics label passed to buriedPoint, and
   * packageName is the value that is saved and that decides whether the service runs.
   */
  private static final class ActionItem {

    private final String description;

    private final int textResId;

    private final int radioButtonId;

    private final int textViewId;

    private final String packageName;

    public ActionItem(final String desc, final int textResId, final int radioButtonId,
        final int textViewId, final String pkg) {
      Intrinsics.checkNotNullParameter(desc, "desc");
      Intrinsics.checkNotNullParameter(pkg, "pkg");
      this.description = desc;
      this.textResId = textResId;
      this.radioButtonId = radioButtonId;
      this.textViewId = textViewId;
      this.packageName = pkg;
    }

    public final int getRadioButtonId() {
      return this.radioButtonId;
    }

    public final String getDescription() {
      return this.description;
    }

    public final int getTextResId() {
      return this.textResId;
    }

    public final String getPackageName() {
      return this.packageName;
    }

    public final int getTextViewId() {
      return this.textViewId;
    }
  }

  /**
   * Receives the group, the startup selection and the option list captured in onCreate. group and
   * checkedId come from RadioGroup's listener.
   */
  private static final void onActionChecked(final RadioGroup fixedGroup, final Ref.IntRef initialId,
      final FacedownActionActivity activity,
      final List items, final RadioGroup group, final int checkedId) {
    Intrinsics.checkNotNullParameter(fixedGroup, "$group");
    Intrinsics.checkNotNullParameter(initialId, "$initBtn");
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(items, "$items");
    // Free users may only keep the action disabled; revert and offer the upgrade page.
    if (BillingManager.INSTANCE.isFree() && checkedId != R.id.rb_not_enabled) {
      // Re-checking fires this listener again with initialId. Example: a free user with nothing
      // saved taps rb_app1; the group goes back to rb_not_enabled, and that second call saves the
      // disabled option and stops the service.
      fixedGroup.check(initialId.element);
      VipActivity.Companion.start(activity, "紧急切换页", "def");
      return;
    }

    Object match;
    Iterator iterator = items.iterator();
    // Linear search for the first item whose radio id equals checkedId. match ends up null when
    // none does, for example when a cleared group reports -1.
    do {
      if (!iterator.hasNext()) {
        match = null;
        break;
      }
      match = iterator.next();
    } while (((ActionItem) match).getRadioButtonId() != checkedId);

    ActionItem selected = (ActionItem) match;
    if (selected != null) {
      if (!BillingManager.INSTANCE.isFree()) {
        // Analytics is sent only for paying users, since free users get this far only for the
        // disabled option.
        activity.buriedPoint(selected.getDescription(), null);
      }

      activity.getSettingsContext().setFacedownActionAppPkg(selected.getPackageName());

      // An empty package means the face-down action is turned off.
      if (selected.getPackageName().length() > 0) {
        activity.startService(new Intent(activity, FacedownActionService.class));
      } else {
        activity.stopService(new Intent(activity, FacedownActionService.class));
      }
    }
  }

  @Override
  public String defaultPageName() {
    return "EmergencySwitch";
  }


  @Override
  public String getPageName() {
    return "紧急切换页";
  }

  @Override
  public boolean shouldFinishOnStart() {
    return true;
  }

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
    BaseActivity.Companion.applyStatusBarColor(this, true, 16777215);
    ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_facedown_action);
    Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
    this.binding = (SettingsBaseBinding) contentBinding;
    SettingsBaseBinding actionBinding = this.binding;
    if (actionBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      actionBinding = null;
    }

    actionBinding.setLifecycleOwner(this);
    // Top padding equal to the status bar height keeps the content below the status bar.
    actionBinding.contentLayout.setPadding(0, this.getStatusBarHeight(), 0, 0);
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
        FacedownActionActivity.this.finish();
      }
    }
    // The back image is debounced through ClickDebounce and only finishes the activity.
    ClickDebounce.click(actionBinding.backImage, new BackClick());
    final List selections = CollectionsKt.listOf(new FacedownActionActivity.ActionItem[]{
            new FacedownActionActivity.ActionItem("未开启", R.string.not_enabled, R.id.rb_not_enabled, R.id.tv_not_enabled, ""),
            new FacedownActionActivity.ActionItem("Google Play", R.string.app_google_play, R.id.rb_app1, R.id.tv_app1, "com.android.vending"),
            new FacedownActionActivity.ActionItem("信息", R.string.app_message, R.id.rb_app2, R.id.tv_app2, "messagePage"),
            new FacedownActionActivity.ActionItem("设置", R.string.app_settings, R.id.rb_app3, R.id.tv_app3, "settingsPage")});
    SettingsBaseBinding groupBinding = this.binding;
    if (groupBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      groupBinding = null;
    }
    final RadioGroup group = groupBinding.radioGroup;

    // Held in an IntRef so the listener lambda can capture it. It is assigned only in this method,
    // so a revert always returns to the option that was checked when the screen opened.
    final Ref.IntRef initialId = new Ref.IntRef();
    initialId.element = R.id.rb_not_enabled;
    Iterator iterator = selections.iterator();

    while (iterator.hasNext()) {
      FacedownActionActivity.ActionItem item = (FacedownActionActivity.ActionItem) iterator.next();
      // Each textViewId must name an AppCompatTextView in activity_facedown_action, or the cast or
      // setText fails.
      AppCompatTextView textView = (AppCompatTextView) this.findViewById(item.getTextViewId());
      textView.setText(item.getTextResId());
      // When billing is not available, the label icons are removed.
      if (!BillingManager.INSTANCE.isAvailable()) {
        textView.setCompoundDrawablesRelative(null, null, null, null);
      }

      // If no item matches the saved package, initialId stays rb_not_enabled and this loop checks
      // nothing.
      if (Intrinsics.areEqual(item.getPackageName(), this.getSettingsContext().getFacedownActionAppPkg())) {
        initialId.element = item.getRadioButtonId();
        group.check(item.getRadioButtonId());
      }
    }

    final FacedownActionActivity activity = this;
    // Installed after the initial group.check calls, so restoring the saved choice neither saves
    // it again nor touches the service.
    group.setOnCheckedChangeListener((checkedGroup, checkedId) -> {
      onActionChecked(group, initialId, activity, selections, checkedGroup, checkedId);
    });
  }
}

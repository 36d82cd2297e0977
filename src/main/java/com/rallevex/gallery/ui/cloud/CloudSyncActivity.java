/*
 * Runs the cloud sync settings page: it inflates the page, wires its buttons and two switches to
 * the CloudSyncManager in cloudSyncContext, and repaints state panels as LiveData changes. Account
 * changes re-run setupLayout, which either shows the account name or overlays an introduction
 * layout with an enable button. The manager's ui state and six view-model counts all funnel into
 * applyState, which picks the visible panel and the synced-files summary. Leaving the page can
 * detour through a retention dialog for new users, and accepting it sets finishPending so onResume
 * closes the page on return. cloudSyncContext must hold a manager before onCreate, which reads it
 * at once.
 */
package com.rallevex.gallery.ui.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;
import com.rallevex.gallery.App;
import com.rallevex.gallery.R;
import com.rallevex.gallery.ui.vip.MemberRetentionDialog;
import com.rallevex.gallery.ui.vip.SkuItem;
import com.rallevex.gallery.ui.vip.VipActivity;

import action.ItemAction;
import app.base.BaseActivity;
import app.crypto.BillingManager;
import app.cloudsync2.CloudSyncManager;
import app.databinding.CloudSyncUseBinding;
import app.databinding.SettingsBinding2;
import app.dialogs.MessageDialog;
import storage.StorageUtils;
import app.settings.ThemeManager;
import app.branding.UsageTracker;
import app.locale.ClickDebounce;
import app.locale.ContextUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CloudSyncActivity extends CloudSyncActivityBase {
  /**
   * Data binding for the whole page, set in onCreate. Every use throws
   * UninitializedPropertyAccessException while it is still null, so no code that touches views may
   * run before onCreate.
   */
  private SettingsBinding2 binding;

  /**
   * Nothing in this class assigns it, so it must hold a manager before onCreate runs setupLayout,
   * or getCloudSyncContext throws on the first read.
   */
  public CloudSyncManager cloudSyncContext;

  /**
   * Lazily resolves the CloudSyncViewModel through the activity's ViewModelStore and default
   * factory; the first getViewModel call creates or fetches it, and later calls reuse that
   * instance.
   */
  private final Lazy viewModel$delegate;

  /**
   * Binding of the introduction overlay used while no account is authorized; setupLayout sets it
   * and then reads it back to hook up the overlay's views.
   */
  private CloudSyncUseBinding authLayoutBinding;

  /**
   * Whether a back press may still offer the retention dialog. showVipDialog and the enable button
   * clear it, so the dialog appears at most once per page instance.
   */
  private boolean promoEnabled = true;

  /**
   * Set when the user accepts the retention dialog and the VIP page opens; onResume then finishes
   * this page when the user comes back.
   */
  private boolean finishPending;

  public CloudSyncActivity() {
    final var vmFactory = new ViewModelFactoryGetter(this);
    // Builds only the lazy holder. The null extras producer makes CreationExtrasGetter fall back
    // to the activity's default creation extras.
    this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CloudSyncViewModel.class), new ViewModelStoreGetter(this), vmFactory, new CreationExtrasGetter(null, this));
  }

  @Override
  public String getPageName() {
    return "云同步页";
  }

  @Override
  public String defaultPageName() {
    return "CloudSyncPage";
  }

  @Override
  public boolean shouldFinishOnStart() {
    return true;
  }

  /**
   * Returns the manager, or throws UninitializedPropertyAccessException when cloudSyncContext is
   * still null.
   */
  public final CloudSyncManager getCloudSyncContext() {
    CloudSyncManager cloudSyncManager = this.cloudSyncContext;
    if (cloudSyncManager != null) {
      return cloudSyncManager;
    }
    // The throw helper never returns, so the null return below is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("cloudSyncContext");
    return null;
  }

  /**
   * Lets the inner listeners and observers read binding directly; the value can be null before
   * onCreate, so each caller repeats the null check.
   */
  public static final SettingsBinding2 access$getBinding$p(CloudSyncActivity cloudSyncActivity) {
    return cloudSyncActivity.binding;
  }

  /**
   * Re-runs setupLayout. The account observer calls it on every emission, so the intro overlay is
   * added or removed to match the current authorization.
   */
  public static final void refreshLoading(CloudSyncActivity cloudSyncActivity) {
    cloudSyncActivity.setupLayout();
  }

  /**
   * Forwards a sync state, possibly null, to applyState, which ignores null.
   */
  public static final void refreshState(CloudSyncActivity cloudSyncActivity, CloudSyncHomeState state) {
    cloudSyncActivity.applyState(state);
  }

  private final CloudSyncViewModel getViewModel() {
    return (CloudSyncViewModel)this.viewModel$delegate.getValue();
  }

  /**
   * Hides the loading overlay that AuthLayoutClickListener shows after starting sign-in. It does
   * this for any request and result code.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    SettingsBinding2 binding = this.binding;
    if (binding == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    View loading = binding.loadingInclude.rootLayout;
    Intrinsics.checkNotNullExpressionValue(loading, "loading");
    loading.setVisibility(View.GONE);
  }

  /**
   * Offers a retention dialog instead of closing only when the offer is still enabled and the user
   * is new. The yearly product's details must also be loaded with a trial of more than zero days,
   * and the showVipPageByCloseAd gate must return true. In every other case the page finishes.
   */
  @Override
  public void onBackPressed() {
    if (promoEnabled && BillingManager.INSTANCE.isNewUser()) {
      SkuDetails skuDetails = BillingManager.INSTANCE.findSkuDetails("com.gallery.year1");
      // Stays empty when no product details are found, but showDialog then stays false, so the
      // empty price never reaches the dialog.
      String price = "";
      boolean showDialog = false;
      if (skuDetails != null) {
        String str = skuDetails.getPrice();
        Intrinsics.checkNotNullExpressionValue(str, "getPrice(...)");
        price = str;
        String str1 = skuDetails.getFreeTrialPeriod();
        Intrinsics.checkNotNullExpressionValue(str1, "getFreeTrialPeriod(...)");
        // Example: a trial parsed as 3 days enables the dialog; 0 days lets the page finish.
        if (SkuItem.Companion.parseTrialDays(str1) > 0)
          showDialog = true; 
      } 
      // Because of &&, the gate is asked only after a trial is confirmed.
      if (showDialog && App.locator.get(this).getAppContext().showVipPageByCloseAd(this, false)) {
        showVipDialog(price);
        // Returns without finishing; VipDialogCallback decides whether the page closes.
        return;
      } 
    } 
    // Reached for non-new users, after the offer was used, or when any gate fails.
    finish();
  }

  /**
   * Wires the page in a fixed order. The binding comes first because every later step reads it.
   * setupLayout runs before the listeners, and the observers are registered last.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BaseActivity.Companion.applyStatusBarColor(this, false, 0);
    ViewDataBinding content = DataBindingUtil.setContentView(this, R.layout.activity_cloud_sync);
    Intrinsics.checkNotNullExpressionValue(content, "setContentView(...)");
    // The cast fails at once if the layout's binding is not a SettingsBinding2.
    this.binding = (SettingsBinding2)content;
    SettingsBinding2 binding = this.binding;
    if (binding == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    // Lets LiveData used in the layout's binding expressions follow this activity's lifecycle.
    binding.setLifecycleOwner(this);
    SettingsBinding2 settingsBinding2_1 = this.binding;
    if (settingsBinding2_1 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    // Top padding of 24 converted by ContextUtils.dpToPx; the int cast drops any fraction.
    int topPadding = (int)ContextUtils.dpToPx(this, 24);
    settingsBinding2_1.contentLayout.setPadding(0, topPadding, 0, 0);
    // Decides between the account name and the intro overlay before any listener is attached.
    setupLayout();
    SettingsBinding2 settingsBinding2_2 = this.binding;
    if (settingsBinding2_2 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    // The page's back icon finishes directly, so it skips the retention check in onBackPressed.
    ClickDebounce.click(settingsBinding2_2.backIcon, new CloseClickListener());
    SettingsBinding2 settingsBinding2_3 = this.binding;
    if (settingsBinding2_3 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    // text11 asks the manager for an immediate sync.
    ClickDebounce.click(settingsBinding2_3.text11, new SyncNowClickListener());
    SettingsBinding2 settingsBinding2_4 = this.binding;
    if (settingsBinding2_4 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    // switch1 turns sync on or off; its listener acts only on changes flagged as coming from the
    // user.
    settingsBinding2_4.switch1.setOnCheckChanged(new SyncSwitchListener());
    SettingsBinding2 settingsBinding2_5 = this.binding;
    if (settingsBinding2_5 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    // switch2 is seeded from the stored Wi-Fi-only setting before its listener is attached.
    settingsBinding2_5.switch2.setChecked(getCloudSyncContext().isOnlyWifi());
    SettingsBinding2 settingsBinding2_6 = this.binding;
    if (settingsBinding2_6 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    settingsBinding2_6.switch2.setOnCheckChanged(new WifiOnlySwitchListener());
    SettingsBinding2 settingsBinding2_7 = this.binding;
    if (settingsBinding2_7 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    // button2 re-enables sync; button1 opens the VIP page.
    ClickDebounce.click(settingsBinding2_7.button2, new RetryClickListener());
    SettingsBinding2 settingsBinding2_8 = this.binding;
    if (settingsBinding2_8 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    ClickDebounce.click(settingsBinding2_8.button1, new VipClickListener());
    SettingsBinding2 settingsBinding2_9 = this.binding;
    if (settingsBinding2_9 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    // The auth-exception panel is itself clickable and starts sign-in.
    ClickDebounce.click(settingsBinding2_9.viewAuthException, new AuthLayoutClickListener());
    SettingsBinding2 settingsBinding2_10 = this.binding;
    if (settingsBinding2_10 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    // button3 asks to revoke authorization through a confirmation dialog.
    ClickDebounce.click(settingsBinding2_10.button3, new RevokeAuthClickListener());
    // Registered last, so every view the observers update is already bound and listeners are in
    // place.
    observeViewModel();
  }

  /**
   * Re-reads the sync switch on each resume, because its state can change while the page is in the
   * background.
   */
  @Override
  protected void onResume() {
    super.onResume();
    SettingsBinding2 binding = this.binding;
    if (binding == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    // Checked only when the user is a VIP and sync is enabled. For example, a non-VIP user sees
    // the switch off even if the manager reports sync enabled.
    binding.switch1.setChecked(!BillingManager.INSTANCE.isNotVip() && getCloudSyncContext().isEnabled());
    // Completes the retention flow. After VipDialogCallback has opened the VIP page, returning
    // here closes this page.
    if (finishPending)
      finish(); 
  }

  /**
   * Clears promoEnabled first, so a later back press finishes directly instead of showing the
   * dialog again.
   */
  private final void showVipDialog(String price) {
    promoEnabled = false;
    // The price and the cloudSync tag go to the dialog factory, and VipDialogCallback receives the
    // user's choice.
    MemberRetentionDialog.FACTORY.create(price, "cloudSync", new VipDialogCallback()).show(getSupportFragmentManager(), null);
  }

  /**
   * Subscribes to three manager LiveData and six view-model counts, all tied to this activity's
   * lifecycle.
   */
  private final void observeViewModel() {
    // Account changes rebuild the top layout through setupLayout.
    getCloudSyncContext().getAccountLive().observe(this, new LiveDataObserverWrapper(new LoadingObserver()));
    // Each new ui state goes straight to applyState.
    getCloudSyncContext().getUiState().observe(this, new LiveDataObserverWrapper(new SyncStateObserver()));
    // Storage usage pairs drive the used and remaining texts and their color.
    getCloudSyncContext().getProgressLive().observe(this, new LiveDataObserverWrapper(new StorageUsageObserver()));
    // Each of these six count observers ignores its value and repaints from the manager's current
    // ui state, so any count change refreshes the panels with fresh numbers.
    getViewModel().getImageCounts().observe(this, new LiveDataObserverWrapper(new SyncedCountObserver()));
    getViewModel().getVideoCounts().observe(this, new LiveDataObserverWrapper(new UnsyncedCountObserver()));
    getViewModel().getImageStates().observe(this, new LiveDataObserverWrapper(new FailedCountObserver()));
    getViewModel().getVideoStates().observe(this, new LiveDataObserverWrapper(new PendingCountObserver()));
    getViewModel().getImageChanges().observe(this, new LiveDataObserverWrapper(new QueueCountObserver()));
    getViewModel().getVideoChanges().observe(this, new LiveDataObserverWrapper(new ErrorCountObserver()));
  }

  /**
   * Shows or removes the intro overlay inside optionsLayout depending on authorization. It runs on
   * create and on every account change, so it looks up an existing overlay by id and reuses it
   * rather than adding a second one.
   */
  private final void setupLayout() {
    SettingsBinding2 binding1 = this.binding;
    if (binding1 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    ConstraintLayout layout = (ConstraintLayout)binding1.optionsLayout.findViewById(R.id.layout_cloud_sync_use);
    // Authorized: drop the overlay if present and show the account name in text12.
    if (getCloudSyncContext().isAuthenticated()) {
      if (layout != null) {
        SettingsBinding2 binding2 = this.binding;
        if (binding2 == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding"); 
        binding2.optionsLayout.removeView(layout);
      } 
      SettingsBinding2 binding3 = this.binding;
      if (binding3 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      binding3.text12.setText(getCloudSyncContext().getAccount());
    } else {
      // Not authorized yet: show the introduction layout on top of the page
      CloudSyncUseBinding useBinding;
      // Reuses the overlay already in the tree by binding to it.
      if (layout != null) {
        useBinding = (CloudSyncUseBinding)DataBindingUtil.bind(layout);
      } else {
        LayoutInflater inflater = LayoutInflater.from(this);
        SettingsBinding2 binding2 = this.binding;
        if (binding2 == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding"); 
        // attachToParent is false, so the addView below is the only attach.
        useBinding = CloudSyncUseBinding.inflate(inflater, binding2.optionsLayout, false);
        SettingsBinding2 binding3 = this.binding;
        if (binding3 == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding"); 
        binding3.optionsLayout.addView(useBinding.getRoot());
      } 
      // Stored so the following steps use the same binding whichever branch produced it.
      this.authLayoutBinding = useBinding;
      if (useBinding != null) {
        View topSpace = useBinding.firstLayout;
        // Pads the overlay's top by the status bar height so its content starts below the bar.
        if (topSpace != null)
          topSpace.setPadding(0, getStatusBarHeight(), 0, 0); 
      } 
      CloudSyncUseBinding useBinding1 = this.authLayoutBinding;
      if (useBinding1 != null) {
        AppCompatImageView backIcon = useBinding1.arrowIcon;
        // The overlay's back arrow runs onBackPressed, so unlike the page's back icon it can show
        // the retention dialog.
        if (backIcon != null)
          ClickDebounce.click(backIcon, new UseBackClickListener()); 
      } 
      CloudSyncUseBinding useBinding2 = this.authLayoutBinding;
      if (useBinding2 != null) {
        AppCompatTextView notSyncedText = useBinding2.descriptionFive;
        // Asks the view model for the count of unsynced items; NotSyncedCountUpdater writes the
        // result into this text.
        if (notSyncedText != null)
          getViewModel().loadSyncCount(new NotSyncedCountUpdater(notSyncedText, this)); 
      } 
      CloudSyncUseBinding useBinding3 = this.authLayoutBinding;
      if (useBinding3 != null) {
        MaterialButton enableButton = useBinding3.enableButton;
        // The enable button routes to the VIP page or to authorization, depending on VIP status.
        if (enableButton != null)
          ClickDebounce.click(enableButton, new EnableSyncClickListener()); 
      } 
    } 
  }

  /**
   * Setters the inner callbacks use to change the private flags.
   */
  public static final void access$setFinishPending$p(CloudSyncActivity instance, boolean value) { instance.finishPending = value; }
  
  public static final void access$setPromoEnabled$p(CloudSyncActivity instance, boolean value) { instance.promoEnabled = value; }
  
  /**
   * A null state leaves the page unchanged. Otherwise each panel is VISIBLE only for its own
   * state type and GONE for all others, so exactly the matching panels show.
   */
  private final void applyState(CloudSyncHomeState state) {
    if (state == null)
      return; 
    // Copies the six current view-model counts into the state before any panel reads it, treating
    // a missing value as 0. The panels below then read their totals from this same object.
    Integer num = (Integer)getViewModel().getImageCounts().getValue();
    state.setImageUploads((num == null) ? 0 : num.intValue());
    Integer integer1 = (Integer)getViewModel().getVideoCounts().getValue();
    state.setVideoUploads((integer1 == null) ? 0 : integer1.intValue());
    Integer integer2 = (Integer)getViewModel().getImageStates().getValue();
    state.setImageFailures((integer2 == null) ? 0 : integer2.intValue());
    Integer integer3 = (Integer)getViewModel().getVideoStates().getValue();
    state.setVideoFailures((integer3 == null) ? 0 : integer3.intValue());
    Integer integer4 = (Integer)getViewModel().getImageChanges().getValue();
    state.setImageDownloads((integer4 == null) ? 0 : integer4.intValue());
    Integer integer5 = (Integer)getViewModel().getVideoChanges().getValue();
    state.setVideoDownloads((integer5 == null) ? 0 : integer5.intValue());
    // Closed shows one of two panels, depending on whether anything is waiting.
    boolean closed = state instanceof CloudSyncHomeState.Closed;
    if (closed) {
      // Example: a total of 0 shows the no-new-file panel. A total of 12 with an image total of 10
      // and a video total of 2 shows the unsynced panel, with 12 in text19 and 10 and 2 in text18.
      if (((CloudSyncHomeState.Closed)state).getTotalCount() == 0) {
        SettingsBinding2 binding2 = this.binding;
        if (binding2 == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding"); 
        View viewClosedNoNewFile = binding2.viewClosedNoNewFile;
        Intrinsics.checkNotNullExpressionValue(viewClosedNoNewFile, "viewClosedNoNewFile");
        viewClosedNoNewFile.setVisibility(View.VISIBLE);
        SettingsBinding2 binding3 = this.binding;
        if (binding3 == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding"); 
        View viewUnsynced = binding3.viewUnsynced;
        Intrinsics.checkNotNullExpressionValue(viewUnsynced, "viewUnsynced");
        viewUnsynced.setVisibility(View.GONE);
      } else {
        SettingsBinding2 binding2 = this.binding;
        if (binding2 == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding"); 
        View viewClosedNoNewFile = binding2.viewClosedNoNewFile;
        Intrinsics.checkNotNullExpressionValue(viewClosedNoNewFile, "viewClosedNoNewFile");
        viewClosedNoNewFile.setVisibility(View.GONE);
        SettingsBinding2 binding3 = this.binding;
        if (binding3 == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding"); 
        View viewUnsynced = binding3.viewUnsynced;
        Intrinsics.checkNotNullExpressionValue(viewUnsynced, "viewUnsynced");
        viewUnsynced.setVisibility(View.VISIBLE);
        SettingsBinding2 binding4 = this.binding;
        if (binding4 == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding"); 
        binding4.text19.setText(getString(R.string.cloud_sync_state_unsynced_file, new Object[] { String.valueOf(((CloudSyncHomeState.Closed)state).getTotalCount()) }));
        SettingsBinding2 binding5 = this.binding;
        if (binding5 == null)
          Intrinsics.throwUninitializedPropertyAccessException("binding"); 
        binding5.text18.setText(getString(R.string.cloud_sync_unsynced_file_tip, new Object[] { String.valueOf(((CloudSyncHomeState.Closed)state).getImageTotal()), String.valueOf(((CloudSyncHomeState.Closed)state).getVideoTotal()) }));
      } 
      // Closed also refreshes the synced summary.
      updateSyncedInfo(state);
    } else {
      // Any other state hides both closed-state panels.
      SettingsBinding2 binding2 = this.binding;
      if (binding2 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      View viewClosedNoNewFile = binding2.viewClosedNoNewFile;
      Intrinsics.checkNotNullExpressionValue(viewClosedNoNewFile, "viewClosedNoNewFile");
      viewClosedNoNewFile.setVisibility(View.GONE);
      SettingsBinding2 binding3 = this.binding;
      if (binding3 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      View viewUnsynced = binding3.viewUnsynced;
      Intrinsics.checkNotNullExpressionValue(viewUnsynced, "viewUnsynced");
      viewUnsynced.setVisibility(View.GONE);
    } 
    SettingsBinding2 binding1 = this.binding;
    if (binding1 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    View viewOpenedNoFile = binding1.viewOpenedNoFile;
    Intrinsics.checkNotNullExpressionValue(viewOpenedNoFile, "viewOpenedNoFile");
    // Opened and Complete share one panel.
    boolean condition = state instanceof CloudSyncHomeState.Opened || state instanceof CloudSyncHomeState.Complete;
    viewOpenedNoFile.setVisibility(condition ? View.VISIBLE : View.GONE);
    SettingsBinding2 binding6 = this.binding;
    if (binding6 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    View viewSyncing = binding6.viewSyncing;
    Intrinsics.checkNotNullExpressionValue(viewSyncing, "viewSyncing");
    boolean matches = state instanceof CloudSyncHomeState.Syncing;
    if (matches) {
      SettingsBinding2 binding2 = this.binding;
      if (binding2 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      // Syncing puts its total count into text16.
      binding2.text16.setText(getString(R.string.cloud_sync_state_syncing, new Object[] { String.valueOf(state.getTotalCount()) }));
      updateSyncedInfo(state);
    } 
    viewSyncing.setVisibility(matches ? View.VISIBLE : View.GONE);
    SettingsBinding2 binding7 = this.binding;
    if (binding7 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    View viewCloudFull = binding7.viewCloudFull;
    Intrinsics.checkNotNullExpressionValue(viewCloudFull, "viewCloudFull");
    matches = state instanceof CloudSyncHomeState.Storage;
    if (matches) {
      SettingsBinding2 binding2 = this.binding;
      if (binding2 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      // Storage puts the total count into the cloud-full panel's text3.
      binding2.text3.setText(getString(R.string.cloud_sync_state_file_unsynced, new Object[] { String.valueOf(state.getTotalCount()) }));
      updateSyncedInfo(state);
    } 
    viewCloudFull.setVisibility(matches ? View.VISIBLE : View.GONE);
    SettingsBinding2 binding8 = this.binding;
    if (binding8 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    View viewPhoneFull = binding8.viewPhoneFull;
    Intrinsics.checkNotNullExpressionValue(viewPhoneFull, "viewPhoneFull");
    matches = state instanceof CloudSyncHomeState.General;
    if (matches) {
      SettingsBinding2 binding2 = this.binding;
      if (binding2 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      // General shows total failures, not the total count, in the phone-full panel.
      binding2.text7.setText(getString(R.string.cloud_sync_state_not_downloaded, new Object[] { String.valueOf(state.getTotalFailures()) }));
      updateSyncedInfo(state);
    } 
    viewPhoneFull.setVisibility(matches ? View.VISIBLE : View.GONE);
    SettingsBinding2 binding9 = this.binding;
    if (binding9 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    View viewNetworkDisconnect = binding9.viewNetworkDisconnect;
    Intrinsics.checkNotNullExpressionValue(viewNetworkDisconnect, "viewNetworkDisconnect");
    // Network and Wifi share the disconnect panel.
    boolean disconnected = state instanceof CloudSyncHomeState.Network || state instanceof CloudSyncHomeState.Wifi;
    if (disconnected) {
      SettingsBinding2 binding2 = this.binding;
      if (binding2 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      binding2.text5.setText(getString(R.string.cloud_sync_state_file_unsynced, new Object[] { String.valueOf(state.getTotalCount()) }));
      updateSyncedInfo(state);
    } 
    viewNetworkDisconnect.setVisibility(disconnected ? View.VISIBLE : View.GONE);
    SettingsBinding2 binding10 = this.binding;
    if (binding10 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    View viewAuthException = binding10.viewAuthException;
    Intrinsics.checkNotNullExpressionValue(viewAuthException, "viewAuthException");
    boolean bool1 = state instanceof CloudSyncHomeState.Auth;
    // This call and the one further down run for every non-null state, so viewSynced follows
    // getTotalUploads whatever panel is shown.
    updateSyncedInfo(state);
    viewAuthException.setVisibility(bool1 ? View.VISIBLE : View.GONE);
    SettingsBinding2 binding11 = this.binding;
    if (binding11 == null)
      Intrinsics.throwUninitializedPropertyAccessException("binding"); 
    View viewSubscription = binding11.viewSubscription;
    Intrinsics.checkNotNullExpressionValue(viewSubscription, "viewSubscription");
    boolean idle = state instanceof CloudSyncHomeState.Idle;
    if (idle) {
      SettingsBinding2 binding2 = this.binding;
      if (binding2 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      // Idle forces switch1 off. SyncSwitchListener treats a user turning it back on in this state
      // as a request for the VIP page.
      binding2.switch1.setChecked(false);
    } 
    updateSyncedInfo(state);
    // Idle is the only state that shows the subscription panel.
    int visibility = !idle ? View.GONE : View.VISIBLE;
    viewSubscription.setVisibility(visibility);
  }

  /**
   * Shows the synced summary when at least one upload is counted. Example: 7 uploads with 5 images
   * and 2 videos put 7 in text15 and 5 and 2 in text14, while 0 uploads hide viewSynced.
   */
  private final void updateSyncedInfo(CloudSyncHomeState state) {
    if (state.getTotalUploads() > 0) {
      SettingsBinding2 binding2 = this.binding;
      if (binding2 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      View view = binding2.viewSynced;
      Intrinsics.checkNotNullExpressionValue(view, "viewSynced");
      view.setVisibility(View.VISIBLE);
      SettingsBinding2 binding3 = this.binding;
      if (binding3 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      binding3.text15.setText(getString(R.string.cloud_sync_synced_file, new Object[] { String.valueOf(state.getTotalUploads()) }));
      SettingsBinding2 binding4 = this.binding;
      if (binding4 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      binding4.text14.setText(getString(R.string.cloud_sync_synced_file_tip, new Object[] { String.valueOf(state.getImageUploads()), String.valueOf(state.getVideoUploads()) }));
    } else {
      SettingsBinding2 binding2 = this.binding;
      if (binding2 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      View view = binding2.viewSynced;
      Intrinsics.checkNotNullExpressionValue(view, "viewSynced");
      view.setVisibility(View.GONE);
    } 
  }

  /**
   * Each listener and observer below adapts a Kotlin function type: invoke casts its argument to
   * the view or value type, delegates, and returns Unit. This one closes the page without the
   * retention check.
   */
  private final class CloseClickListener extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onClose((AppCompatImageView)p1);
      return Unit.INSTANCE; }
    
    CloseClickListener() { super(1); }
    
    public final void onClose(AppCompatImageView it) { Intrinsics.checkNotNullParameter(it, "it");
      CloudSyncActivity.this.finish(); }
  }
  
  /**
   * Starts a sync on demand, tagging the request syncNow.
   */
  private final class SyncNowClickListener extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onSyncNow((AppCompatTextView)p1);
      return Unit.INSTANCE; }
    
    SyncNowClickListener() { super(1); }
    
    public final void onSyncNow(AppCompatTextView it) { Intrinsics.checkNotNullParameter(it, "it");
      CloudSyncActivity.this.getCloudSyncContext().syncFrom("syncNow"); }
  }
  
  private final class SyncSwitchListener extends Lambda implements Function3 {
    @Override
    public Object invoke(Object p1, Object p2, Object p3) { onSyncSwitchChanged((Checkable)p1, (Boolean)p2, (Boolean)p3);
      return Unit.INSTANCE; }
    
    SyncSwitchListener() { super(3); }
    
    /**
     * Off: records the event through buriedPoint, marks the disable as user-made, then turns sync
     * off. On while the ui state is Idle: the switch goes back off and the VIP page opens. On
     * otherwise: sync is enabled.
     */
    public final void onSyncSwitchChanged(Checkable checkable, boolean fromUser, boolean checked) { Intrinsics.checkNotNullParameter(checkable, "<anonymous parameter 0>");
      if (fromUser)
        if (!checked) {
          CloudSyncActivity.this.buriedPoint("同步关闭", null);
          CloudSyncActivity.this.getCloudSyncContext().setIsDisableFromUser(true);
          CloudSyncActivity.this.getCloudSyncContext().setEnabled(false);
        } else if (CloudSyncActivity.this.getCloudSyncContext().getUiState().getValue() instanceof CloudSyncHomeState.Idle) {
          SettingsBinding2 binding2 = CloudSyncActivity.access$getBinding$p(CloudSyncActivity.this);
          if (binding2 == null)
            Intrinsics.throwUninitializedPropertyAccessException("binding"); 
          // Puts the switch back off because this path does not enable sync.
          binding2.switch1.setChecked(false);
          VipActivity.Companion.start(CloudSyncActivity.this, "云同步页", "def");
        } else {
          CloudSyncActivity.this.getCloudSyncContext().setEnabled(true);
        }   }
  }
  
  private final class WifiOnlySwitchListener extends Lambda implements Function3 {
    @Override
    public Object invoke(Object p1, Object p2, Object p3) { onWifiOnlySwitchChanged((Checkable)p1, (Boolean)p2, (Boolean)p3);
      return Unit.INSTANCE; }
    
    WifiOnlySwitchListener() { super(3); }
    
    /**
     * For user changes only, records the new value through buriedPoint, then saves the Wi-Fi-only
     * choice.
     */
    public final void onWifiOnlySwitchChanged(Checkable checkable, boolean fromUser, boolean checked) { Intrinsics.checkNotNullParameter(checkable, "<anonymous parameter 0>");
      if (fromUser) {
        CloudSyncActivity.this.buriedPoint(checked ? "仅Wi-Fi下同步开启" : "仅Wi-Fi下同步关闭", null);
        CloudSyncActivity.this.getCloudSyncContext().setOnlyWifi(checked);
      }  }
  }
  
  private final class RetryClickListener extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onRetry((MaterialButton)p1);
      return Unit.INSTANCE; }
    
    RetryClickListener() { super(1); }
    
    /**
     * Re-enables sync, and above a threshold also offers to quit the app.
     */
    public final void onRetry(MaterialButton it) { Intrinsics.checkNotNullParameter(it, "it");
      // Example: a value of 6 from getErrorCode shows the restart dialog, and 5 does not. Sync is
      // re-enabled in both cases.
      int retryCount = CloudSyncActivity.this.getCloudSyncContext().getErrorCode();
      // After repeated failures, suggest restarting the app
      if (retryCount > 5)
        MessageDialog.Companion.newInstance("弹窗-同步失败尝试重启提示", R.layout.dialog_custom_alert_title_two, R.string.cloud_sync_try_fail_tip, 0, "", "", R.string.cancel, "", R.string.cloud_sync_stop_app, "", 0, "", android.view.Gravity.CENTER, app.locale.StyleRes.styleTitle, null, ExitAppCallback.INSTANCE).show(CloudSyncActivity.this.getSupportFragmentManager(), null); 
      // DialogFragment.show does not block, so the switch is checked and sync enabled while the
      // dialog is still open.
      SettingsBinding2 binding2 = CloudSyncActivity.access$getBinding$p(CloudSyncActivity.this);
      if (binding2 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      binding2.switch1.setChecked(true);
      CloudSyncActivity.this.getCloudSyncContext().setEnabled(true); }
  }
  
  private final class VipClickListener extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onVipClick((MaterialButton)p1);
      return Unit.INSTANCE; }
    
    VipClickListener() { super(1); }
    
    /**
     * Opens the VIP page with the def source tag.
     */
    public final void onVipClick(MaterialButton it) { Intrinsics.checkNotNullParameter(it, "it");
      VipActivity.Companion.start(CloudSyncActivity.this, "云同步页", "def"); }
  }
  
  private final class AuthLayoutClickListener extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onAuthLayoutClick((ConstraintLayout)p1);
      return Unit.INSTANCE; }
    
    AuthLayoutClickListener() { super(1); }
    
    /**
     * Starts sign-in first, then shows the loading overlay with the requesting message;
     * onActivityResult hides it again.
     */
    public final void onAuthLayoutClick(ConstraintLayout it) { Intrinsics.checkNotNullParameter(it, "it");
      CloudSyncActivity.this.getCloudSyncContext().getCloudClient().signIn(CloudSyncActivity.this);
      SettingsBinding2 binding2 = CloudSyncActivity.access$getBinding$p(CloudSyncActivity.this);
      if (binding2 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      binding2.loadingInclude.message.setText(CloudSyncActivity.this.getString(R.string.cloud_sync_auth_requesting));
      SettingsBinding2 binding3 = CloudSyncActivity.access$getBinding$p(CloudSyncActivity.this);
      if (binding3 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      View loading = binding3.loadingInclude.rootLayout;
      Intrinsics.checkNotNullExpressionValue(loading, "loading");
      loading.setVisibility(View.VISIBLE); }
  }
  
  private final class RevokeAuthClickListener extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onRevokeClick((MaterialButton)p1);
      return Unit.INSTANCE; }
    
    RevokeAuthClickListener() { super(1); }
    
    /**
     * Shows the revoke-authorization layout in a dialog; RevokeAuthCallback acts on the choice.
     */
    public final void onRevokeClick(MaterialButton it) { Intrinsics.checkNotNullParameter(it, "it");
      MessageDialog.Companion.newInstance("弹窗-云同步取消授权", R.layout.dialog_cloud_sync_revoke_auth, 0, 0, "", "", 0, "", 0, "", 0, "", android.view.Gravity.CENTER, app.locale.StyleRes.styleTitle, null, new RevokeAuthCallback(CloudSyncActivity.this)).show(CloudSyncActivity.this.getSupportFragmentManager(), null); }
  }
  
  private final class LoadingObserver extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onLoadingChanged((Boolean)p1);
      return Unit.INSTANCE; }
    
    LoadingObserver() { super(1); }
    
    /**
     * The emitted value is ignored; every emission re-runs setupLayout.
     */
    public final void onLoadingChanged(Boolean loading) { CloudSyncActivity.refreshLoading(CloudSyncActivity.this); }
  }
  
  private final class SyncStateObserver extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onSyncStateChanged((CloudSyncHomeState)p1);
      return Unit.INSTANCE; }
    
    SyncStateObserver() { super(1); }
    
    /**
     * Passes each new ui state, which may be null, to applyState.
     */
    public final void onSyncStateChanged(CloudSyncHomeState it) { CloudSyncActivity.refreshState(CloudSyncActivity.this, it); }
  }
  
  private final class StorageUsageObserver extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onStorageUsageChanged((Pair)p1);
      return Unit.INSTANCE; }
    
    StorageUsageObserver() { super(1); }
    
    /**
     * Shows the pair's first value in text20 and its second value in text9, both formatted by
     * StorageUtils.formatSize.
     */
    public final void onStorageUsageChanged(Pair usage) { SettingsBinding2 binding2 = CloudSyncActivity.access$getBinding$p(CloudSyncActivity.this);
      if (binding2 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      TextView textView = binding2.text20;
      StorageUtils storageUtils = StorageUtils.INSTANCE;
      textView.setText(storageUtils.formatSize(((Number)usage.getFirst()).longValue(), false, 1));
      SettingsBinding2 binding3 = CloudSyncActivity.access$getBinding$p(CloudSyncActivity.this);
      if (binding3 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      binding3.text9.setText(storageUtils.formatSize(((Number)usage.getSecond()).longValue(), false, 1));
      int color;
      // Highlight the remaining space when something is used and less than 1 GB is left
      if (((Number)usage.getFirst()).longValue() > 0L && 
        ((Number)usage.getSecond()).longValue() < 1073741824L) {
        // Example: 200 MB in the first value and 800 MB in the second picks theme color 78. A
        // first value of 0 picks 55 whatever the second is, as does a second value of 2 GB.
        color = ThemeManager.Companion.getThemeColor(CloudSyncActivity.this, 78, null);
      } else {
        color = ThemeManager.Companion.getThemeColor(CloudSyncActivity.this, 55, null);
      } 
      SettingsBinding2 binding4 = CloudSyncActivity.access$getBinding$p(CloudSyncActivity.this);
      if (binding4 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      // text10 gets the same color as text9.
      binding4.text9.setTextColor(color);
      SettingsBinding2 binding5 = CloudSyncActivity.access$getBinding$p(CloudSyncActivity.this);
      if (binding5 == null)
        Intrinsics.throwUninitializedPropertyAccessException("binding"); 
      binding5.text10.setTextColor(color); }
  }
  
  private final class SyncedCountObserver extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onSyncedCountChanged((Integer)p1);
      return Unit.INSTANCE; }
    
    SyncedCountObserver() { super(1); }
    
    public final void onSyncedCountChanged(Integer it) { CloudSyncActivity.refreshState(CloudSyncActivity.this, (CloudSyncHomeState)CloudSyncActivity.this.getCloudSyncContext().getUiState().getValue()); }
  }
  
  private final class UnsyncedCountObserver extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onUnsyncedCountChanged((Integer)p1);
      return Unit.INSTANCE; }
    
    UnsyncedCountObserver() { super(1); }
    
    public final void onUnsyncedCountChanged(Integer it) { CloudSyncActivity.refreshState(CloudSyncActivity.this, (CloudSyncHomeState)CloudSyncActivity.this.getCloudSyncContext().getUiState().getValue()); }
  }
  
  private final class FailedCountObserver extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onFailedCountChanged((Integer)p1);
      return Unit.INSTANCE; }
    
    FailedCountObserver() { super(1); }
    
    public final void onFailedCountChanged(Integer it) { CloudSyncActivity.refreshState(CloudSyncActivity.this, (CloudSyncHomeState)CloudSyncActivity.this.getCloudSyncContext().getUiState().getValue()); }
  }
  
  private final class PendingCountObserver extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onPendingCountChanged((Integer)p1);
      return Unit.INSTANCE; }
    
    PendingCountObserver() { super(1); }
    
    public final void onPendingCountChanged(Integer it) { CloudSyncActivity.refreshState(CloudSyncActivity.this, (CloudSyncHomeState)CloudSyncActivity.this.getCloudSyncContext().getUiState().getValue()); }
  }
  
  private final class QueueCountObserver extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onQueueCountChanged((Integer)p1);
      return Unit.INSTANCE; }
    
    QueueCountObserver() { super(1); }
    
    public final void onQueueCountChanged(Integer it) { CloudSyncActivity.refreshState(CloudSyncActivity.this, (CloudSyncHomeState)CloudSyncActivity.this.getCloudSyncContext().getUiState().getValue()); }
  }
  
  private final class ErrorCountObserver extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onErrorCountChanged((Integer)p1);
      return Unit.INSTANCE; }
    
    ErrorCountObserver() { super(1); }
    
    public final void onErrorCountChanged(Integer it) { CloudSyncActivity.refreshState(CloudSyncActivity.this, (CloudSyncHomeState)CloudSyncActivity.this.getCloudSyncContext().getUiState().getValue()); }
  }
  
  private final class UseBackClickListener extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onUseBack((AppCompatImageView)p1);
      return Unit.INSTANCE; }
    
    UseBackClickListener() { super(1); }
    
    /**
     * Goes through onBackPressed so the retention dialog may appear.
     */
    public final void onUseBack(AppCompatImageView it) { Intrinsics.checkNotNullParameter(it, "it");
      CloudSyncActivity.this.onBackPressed(); }
  }
  
  private final class EnableSyncClickListener extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onEnableSync((MaterialButton)p1);
      return Unit.INSTANCE; }
    
    EnableSyncClickListener() { super(1); }
    
    /**
     * Non-VIP: disables the retention offer, sets the cloud VIP flag on the app context, and opens
     * the VIP page with the cloudSync tag. VIP: opens CloudSyncAuthActivity.
     */
    public final void onEnableSync(MaterialButton it) { Intrinsics.checkNotNullParameter(it, "it");
      if (BillingManager.INSTANCE.isNotVip()) {
        CloudSyncActivity.access$setPromoEnabled$p(CloudSyncActivity.this, false);
        CloudSyncActivity.this.getAppContext().setCloudVipFlag(true);
        VipActivity.Companion.start(CloudSyncActivity.this, "云同步页", "cloudSync");
      } else {
        CloudSyncActivity.this.startActivity(new Intent(CloudSyncActivity.this, CloudSyncAuthActivity.class));
      }  }
  }
  
  private final class VipDialogCallback extends Lambda implements Function1 {
    @Override
    public Object invoke(Object p1) { onVipDialogResult((ItemAction)p1);
      return Unit.INSTANCE; }
    
    VipDialogCallback() { super(1); }
    
    /**
     * DONE1 marks finishPending and opens the VIP page, so onResume closes this page on return;
     * any other action closes it now.
     */
    public final void onVipDialogResult(ItemAction it) { Intrinsics.checkNotNullParameter(it, "it");
      if (it == ItemAction.DONE1) {
        CloudSyncActivity.access$setFinishPending$p(CloudSyncActivity.this, true);
        VipActivity.Companion.start(CloudSyncActivity.this, "云同步挽留弹窗", "");
      } else {
        CloudSyncActivity.this.finish();
      }  }
  }
}

/*
 * Connects each row of the settings screen to the activity, dialog or AppConfig setting behind it,
 * and on each resume refreshes the values other screens can change. The public appContext and
 * settingsContext fields must be set before onViewCreated runs, because it reads them at once. The
 * four switches form a loop: AppConfig's observable values feed SettingsState, the layout shows
 * SettingsState, and only the user's taps write back to AppConfig. Theme and language choices take
 * effect by recreating the activity.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.adapter.IntruderItem;
import app.branding.UsageTracker;
import app.cloudsync2.AppConfig;
import app.cloudsync2.CloudSyncManager;
import app.crypto.BillingManager;
import app.databinding.AbstractSettingsBinding;
import app.iconpicker.AppIconAdapter;
import app.language.LanguageDialog;
import app.locale.ClickDebounce;
import app.market.AppMarket;
import app.settings.AppIconStyle;
import app.settings.LegalLinks;
import app.settings.ThemeManager;
import app.settings.UserPrefs;
import app.theme.ThemeColorDialog;

import com.rallevex.gallery.App;
import com.rallevex.gallery.R;
import com.rallevex.gallery.ad.AdParameter;
import com.rallevex.gallery.ui.cloud.CloudSyncActivity;
import com.rallevex.gallery.ui.feq.FeqActivity;
import com.rallevex.gallery.ui.pwd.PasswordActivity;
import com.rallevex.gallery.ui.pwd.security.FacedownActionActivity;
import com.rallevex.gallery.ui.pwd.security.FakeSpaceActivity;
import com.rallevex.gallery.ui.pwd.security.IntruderCaptureActivity;
import com.rallevex.gallery.ui.theme.ThemeActivity;
import com.rallevex.gallery.ui.transfer.WifiTransferActivity;
import com.rallevex.gallery.ui.user.EmailVerifyActivity;
import com.rallevex.gallery.ui.vip.VipActivity;
import com.rallevex.gallery.ui.web.WebsitesActivity;

import kotlin.Unit;

/**
 * The settings screen that SettingActivity hosts. Each row opens the screen or dialog that handles
 * it; the four switches write AppConfig, and follow it through SettingsState.
 */
public final class SettingsFragment extends HiltSettingFragment {

  public UsageTracker appContext;

  public CloudSyncManager cloudSyncContext;

  public AppConfig settingsContext;

  /**
   * Set in onViewCreated and read again in onResume, which runs after it.
   */
  private AbstractSettingsBinding binding;

  /**
   * The binding's view model for the switches; it belongs to the fragment, so a rebuilt view gets
   * the same instance.
   */
  private final SettingsState state = new SettingsState();

  private AppIconAdapter iconAdapter;

  /**
   * Kept for onResume. This list is in the same order the adapter was given, so an index in it is
   * also a position in the adapter.
   */
  private List<AppIconStyle> iconStyles;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_settings;
  }

  @Override
  public String getScreenName() {
    return "设置页";
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding = (AbstractSettingsBinding) getBindingOrNull();
    binding.setViewModel(state);

    // The avatar closes the hosting activity.
    ClickDebounce.click(binding.ivAvatar, v -> {
      requireActivity().finish();
      return Unit.INSTANCE;
    });
    // The header row opens VipActivity.
    ClickDebounce.click(binding.includedHeader.getRoot(), v -> {
      VipActivity.Companion.start(requireContext(), "设置页", "def");
      return Unit.INSTANCE;
    });

    // Account: only an unbound account leads to the e-mail page, as "settings" (fromType 2).
    ClickDebounce.click(binding.rlItem1, v -> {
      if (UserPrefs.INSTANCE.getAccount(requireContext()).isEmpty()) {
        startActivity(new Intent(requireContext(), EmailVerifyActivity.class).putExtra("fromType", 2));
      }
      return Unit.INSTANCE;
    });

    // App icon and theme colour.
    ClickDebounce.click(binding.rlItem13, v -> {
      startActivity(new Intent(requireContext(), ThemeActivity.class));
      return Unit.INSTANCE;
    });
    // The icon list is read once per view, so a later icon change only moves the selection in
    // onResume.
    ThemeManager themeManager = appContext.getStorageHelper();
    iconStyles = themeManager.getSortedIconStyles();
    // Tapping an icon does not apply it here; it opens the theme screen with that icon's id under
    // key_app_icon_type.
    iconAdapter = new AppIconAdapter(false, (item, index, action) -> {
      startActivity(new Intent(requireContext(), ThemeActivity.class)
          .putExtra("key_app_icon_type", ((AppIconStyle) item).getId()));
      return Unit.INSTANCE;
    });
    List<IntruderItem<AppIconStyle>> items = new ArrayList<>();
    for (AppIconStyle style : iconStyles) {
      items.add(new IntruderItem<>(style));
    }
    iconAdapter.submitList(items);
    binding.recycler.setAdapter(iconAdapter);
    ClickDebounce.click(binding.rlItem14, v -> {
      // The chosen theme is stored by its kind, and the activity is rebuilt so the new style
      // applies.
      ThemeColorDialog.Factory.create(appContext.getStorageHelper().getCurrentTheme(), theme -> {
        appContext.getStorageHelper().setThemeById(theme.getKind());
        requireActivity().recreate();
        return Unit.INSTANCE;
      }).show(getChildFragmentManager(), null);
      return Unit.INSTANCE;
    });

    // Features.
    openOnClick(binding.btnItem1, CloudSyncActivity.class);
    openOnClick(binding.btnItem3, FakeSpaceActivity.class);
    openOnClick(binding.btnItem4, IntruderCaptureActivity.class);
    openOnClick(binding.btnItem2, FacedownActionActivity.class);
    openOnClick(binding.btnItem6, WifiTransferActivity.class);
    openOnClick(binding.btnItem5, WebsitesActivity.class);

    // Switches: biometric unlock, delete after import, HD preview, new video player.
    settingsContext.getBiometricUnlockNew().observe(getViewLifecycleOwner(), value -> state.getSwitchOneState().set(value));
    // This observer and its neighbours copy an AppConfig value into SettingsState while the view
    // is alive, and the layout reads the switch positions from there.
    settingsContext.getDeleteAfterImport().observe(getViewLifecycleOwner(), value -> state.getSwitchTwoState().set(value));
    settingsContext.getHdPreview().observe(getViewLifecycleOwner(), value -> state.getSwitchThreeState().set(value));
    settingsContext.getNewVideoPlayer().observe(getViewLifecycleOwner(), value -> state.getSwitchFourState().set(value));
    // fromUser is false when the switch moves because the observed value changed, so only a tap
    // writes AppConfig. This keeps the observer and the listener from setting each other in a
    // loop.
    binding.switchA.setOnCheckChanged((v, fromUser, checked) -> {
      if (fromUser) settingsContext.setBiometricUnlockNew(checked);
      return Unit.INSTANCE;
    });
    binding.switchB.setOnCheckChanged((v, fromUser, checked) -> {
      if (fromUser) settingsContext.setDeleteAfterImport(checked);
      return Unit.INSTANCE;
    });
    binding.switchC.setOnCheckChanged((v, fromUser, checked) -> {
      if (fromUser) settingsContext.setHdPreview(checked);
      return Unit.INSTANCE;
    });
    binding.switchD.setOnCheckChanged((v, fromUser, checked) -> {
      if (fromUser) settingsContext.setNewVideoPlayer(checked);
      return Unit.INSTANCE;
    });

    // Change the PIN of the main space; the PIN screen offers 4 or 6 keys (PasswordTypeDialog).
    ClickDebounce.click(binding.rlItem9, v -> {
      PasswordActivity.Companion.start(requireContext(), 0, true, "");
      return Unit.INSTANCE;
    });

    // Language: stored in AppConfig, applied when the screen is rebuilt.
    ClickDebounce.click(binding.rlItem7, v -> {
      LanguageDialog.Companion.create(settingsContext.getLanguageLocale(), locale -> {
        settingsContext.setLanguageLocale(locale);
        requireActivity().recreate();
        return Unit.INSTANCE;
      }).show(getChildFragmentManager(), null);
      return Unit.INSTANCE;
    });

    openOnClick(binding.rlItem5, FeqActivity.class);
    // AdParameter is read once per view. The share row's visibility and the URL it shares both
    // come from this one read, and the row shows only when shareEnable is exactly 1.
    AdParameter adParameter = App.locator.get(requireContext()).getAdParameter();
    binding.rlItem12.setVisibility(adParameter.getShareEnable() == 1 ? View.VISIBLE : View.GONE);
    ClickDebounce.click(binding.rlItem12, v -> {
      share(adParameter.getShareUrlGoogle());
      return Unit.INSTANCE;
    });
    ClickDebounce.click(binding.rlItem10, v -> {
      AppMarket.Companion.openMarket(requireContext(), "google", false, 0);
      return Unit.INSTANCE;
    });
    ClickDebounce.click(binding.rlItem15, v -> {
      LegalLinks.INSTANCE.openUserAgreement(requireContext());
      return Unit.INSTANCE;
    });
    ClickDebounce.click(binding.rlItem11, v -> {
      LegalLinks.INSTANCE.openPrivacyPolicy(requireContext());
      return Unit.INSTANCE;
    });
    // Account deletion has no screen and no endpoint in the app, so its row is not offered.
    binding.rlItem3.setVisibility(View.GONE);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Values that other screens change: account, VIP state, app icon, theme and language.
    String account = UserPrefs.INSTANCE.getAccount(requireContext());
    // tvVersion shows the bound account, which is empty when none is bound.
    binding.tvVersion.setText(account);
    // The VIP header shows only while BillingManager reports the free tier.
    binding.includedHeader.getRoot().setVisibility(BillingManager.INSTANCE.isFree() ? View.VISIBLE : View.GONE);
    ThemeManager themeManager = appContext.getStorageHelper();
    // indexOf gives -1 when the current icon style is not in the list taken at view creation.
    iconAdapter.setSelectedPosition(iconStyles.indexOf(themeManager.getCurrentIconStyle(true)));
    binding.tvSize.setText(themeManager.getCurrentTheme().getTitleRes());
    String tag = settingsContext.getLanguageLocale();
    // An empty tag means no language was picked and shows the automatic label. Any other tag is
    // named in its own language, so fr shows as français.
    if (tag.isEmpty()) {
      binding.tvAccount.setText(R.string.theme_auto);
    } else {
      Locale locale = Locale.forLanguageTag(tag);
      binding.tvAccount.setText(locale.getDisplayName(locale));
    }
  }

  /**
   * Starts the given screen with no extras, through a debounced click.
   */
  private void openOnClick(View view, Class<?> screen) {
    ClickDebounce.click(view, v -> {
      startActivity(new Intent(requireContext(), screen));
      return Unit.INSTANCE;
    });
  }

  private void share(String url) {
    Context context = requireContext();
    // With no configured URL, the store listing of this app's own package is shared instead.
    if (url.isEmpty()) {
      url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    // The shared text is the app name, a space, then the URL; the chooser has no title.
    intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + " " + url);
    startActivity(Intent.createChooser(intent, null));
  }
}

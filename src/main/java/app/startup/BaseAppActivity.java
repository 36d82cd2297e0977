/*
 * Base activity that reads its theme and language from injected and application-wide settings, and
 * tracks whether the screen was really left between pause and resume. The appContext tracker must
 * be injected, for example through AppContextInjector, before getThemeResId or onResume run.
 * onPause and onResume share the paused flag, which setAllowResume can suppress for a single
 * pause.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;

import app.branding.UsageTracker;
import app.cloudsync2.AppConfig;
import app.settings.ThemeManager;

import com.rallevex.gallery.App;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAppActivity extends ThemeCheckActivity
{
	private boolean paused;
	public UsageTracker appContext;
	private boolean resumeGuard;

	private final boolean isPaused() {
		return this.paused;
	}

	/**
	 * Throws Kotlin's uninitialized-property exception when no tracker was injected; the return
	 * null after it is never reached.
	 */
	public final UsageTracker getAppContext() {
		UsageTracker usageTracker = this.appContext;
		if (usageTracker != null) {
			return usageTracker;
		}
		Intrinsics.throwUninitializedPropertyAccessException("appContext");
		return null;
	}

	// When resuming is not allowed, the next pause is not counted as leaving the screen.
	protected final void setAllowResume(boolean allowResume) {
		this.resumeGuard = !allowResume;
	}

	@Override
	public int getThemeResId() {
		return getAppContext().getStorageHelper().getCurrentTheme().getStyleResId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initStatusBar(ThemeManager.Companion.getThemeColor(this, 50, null), false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.paused = true;
		// A pending guard cancels this pause and is used up, so only the next pause is ignored.
		if (this.resumeGuard) {
			this.paused = false;
			this.resumeGuard = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Acts only when the flag is set and the screen was left since the last resume; clearing
		// the flag makes this fire once.
		if (getAppContext().getCloudVipFlag() && isPaused()) {
			getAppContext().setCloudVipFlag(false);
			if (getAppContext().getCurrentPage().length() > 0)
				getAppContext().getThemeVipFlag();
		}
		this.paused = false;
	}

	@Override
	public String getLanguage(Context context) {
		Context applicationContext;
		App app;
		Intrinsics.checkNotNullParameter(context, "context");
		applicationContext = context.getApplicationContext();

		App baseApplication;
		if (applicationContext instanceof App) {
			baseApplication = (App)applicationContext;
		} else
			baseApplication = null;
		app = baseApplication;
		if (app != null) {
			AppConfig appConfig = app.getSettingsContext();
			if (appConfig != null) {
				String languageLocale = appConfig.getLanguageLocale();
				if (languageLocale != null)
					return languageLocale;
			}
		}
		// Empty string when the application is not App, has no settings, or has no locale set.
		return "";
	}
}

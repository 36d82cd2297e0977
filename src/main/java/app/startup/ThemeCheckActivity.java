/*
 * Closes the screen when the dark-theme setting no longer matches the value read at creation, or
 * when dark theme is on and the subclass asks to finish. The check runs on every onStart, so a
 * change made elsewhere while this screen was stopped closes it on return.
 */
package app.startup;

import android.os.Bundle;

import app.base.BaseActivity;

import com.rallevex.gallery.App;

public abstract class ThemeCheckActivity extends BaseActivity
{
	private boolean initialSetting;

	public abstract boolean shouldFinishOnStart();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean setting = App.locator.get(this).getAppContext().getStorageHelper().isDarkTheme();
		this.initialSetting = setting;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Close the screen when the setting changed since it was created
		boolean darkModeSetting = App.locator.get(this).getAppContext().getStorageHelper().isDarkTheme();
		if (this.initialSetting != darkModeSetting) {
			finish();
		}
		if (darkModeSetting && shouldFinishOnStart()) {
			finish();
		}
	}
}

/*
 * Writes the given tracker into an OnboardingActivity's appContext field.
 */
package app.startup;

import app.branding.UsageTracker;

import com.rallevex.gallery.ui.OnboardingActivity;

public abstract class OnboardingActivityInjector
{
	public static void setActivityAppContext(OnboardingActivity onboardingActivity, UsageTracker baseBuildConfigContext) {
		onboardingActivity.appContext = baseBuildConfigContext;
	}
}

/*
 * A one-method contract for supplying an OnboardingActivity's dependencies.
 */
package app.startup;

import com.rallevex.gallery.ui.OnboardingActivity;

public interface OnboardingInjector {
	void inject(OnboardingActivity onboardingActivity);
}

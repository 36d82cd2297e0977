/*
 * A one-method contract for supplying a SplashActivity's dependencies.
 */
package app.startup;

import com.rallevex.gallery.ui.SplashActivity;

public interface SplashInjector {
	void inject(SplashActivity splashActivity);
}

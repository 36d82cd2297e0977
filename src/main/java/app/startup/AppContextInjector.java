/*
 * Assigns the tracker that BaseAppActivity.getAppContext returns; it must run before that getter
 * is first called, or the getter throws.
 */
package app.startup;

import app.branding.UsageTracker;

public abstract class AppContextInjector
{
	public static void setAppContext(BaseAppActivity baseAppActivity, UsageTracker baseBuildConfigContext) {
		baseAppActivity.appContext = baseBuildConfigContext;
	}
}

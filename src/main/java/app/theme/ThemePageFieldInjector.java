package app.theme;

import app.branding.UsageTracker;

/**
 * Field injector: writes the app-wide UsageTracker into ThemePageFragment.appContext.
 */
public abstract class ThemePageFieldInjector {
    public static void injectUsageTracker(ThemePageFragment instance, UsageTracker appContext) {
        instance.appContext = appContext;
    }
}

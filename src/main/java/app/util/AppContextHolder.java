package app.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for code that has none at hand, such as the ad providers built by
 * reflection. init must run before getContext.
 */
public final class AppContextHolder {
    private static Application application;

    private AppContextHolder() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}

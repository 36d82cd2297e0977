/*
 * Static helpers that each store one given object into a field of App without any check, so a null
 * argument is stored as is.
 */
package app.branding;

import app.cloudsync2.AppConfig;
import app.cloudsync2.CloudSyncManager;

import com.rallevex.gallery.App;

/**
 * Members injector for App: plain field writes of the three app-wide stores.
 */
public abstract class AppInjector {
    public static void injectAppConfig(App instance, AppConfig settingsContext) {
        instance.settingsContext = settingsContext;
    }

    public static void injectCloudSyncManager(App instance, CloudSyncManager cloudSyncContext) {
        instance.cloudSyncContext = cloudSyncContext;
    }

    /**
     * The UsageTracker lands in the field named appContext.
     */
    public static void injectUsageTracker(App instance, UsageTracker appContext) {
        instance.appContext = appContext;
    }
}

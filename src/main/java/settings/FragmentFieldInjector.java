/*
 * Static helpers that assign three dependencies (a UsageTracker, a CloudSyncManager and an
 * AppConfig) into fields of a SettingsFragment. Each one writes its argument as given with no
 * check, and they can run in any order.
 */
package settings;

import app.branding.UsageTracker;
import app.cloudsync2.AppConfig;
import app.cloudsync2.CloudSyncManager;

public abstract class FragmentFieldInjector {
  public static void injectAppContext(SettingsFragment instance, UsageTracker appContext) {
    instance.appContext = appContext;
  }

  public static void injectCloudSyncContext(SettingsFragment instance, CloudSyncManager cloudSyncContext) {
    instance.cloudSyncContext = cloudSyncContext;
  }

  public static void injectSettingsContext(SettingsFragment instance, AppConfig settingsContext) {
    instance.settingsContext = settingsContext;
  }
}

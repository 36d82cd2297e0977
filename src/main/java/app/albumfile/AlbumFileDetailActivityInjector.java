/*
 * Each method assigns one argument straight to a field of the activity, with no check. The
 * activity's settingsContext and cloudSyncContext hold only what these calls put there.
 */
package app.albumfile;

import app.cloudsync2.AppConfig;
import app.cloudsync2.CloudSyncManager;

import com.rallevex.gallery.ui.albumfile.AlbumFileDetailActivity;

/**
 * Field injector: writes the app-wide AppConfig and CloudSyncManager into AlbumFileDetailActivity.
 */
public abstract class AlbumFileDetailActivityInjector {
    public static void injectAppConfig(AlbumFileDetailActivity instance, AppConfig settingsContext) {
        instance.settingsContext = settingsContext;
    }

    public static void injectCloudSyncManager(AlbumFileDetailActivity instance, CloudSyncManager cloudSyncContext) {
        instance.cloudSyncContext = cloudSyncContext;
    }
}

/*
 * Holds three static setters, one per injected field of AlbumActivity, each assigning its argument
 * directly. The fields are transferContext, cloudSyncContext and settingsContext. Nothing is
 * checked, so a null argument leaves that field null.
 */
package app.albumscreen;

import app.cloudsync2.AppConfig;
import app.cloudsync2.CloudSyncManager;
import app.cloudsync2.TransferRequestStore;

import com.rallevex.gallery.ui.album.AlbumActivity;

/**
 * Field injector: writes the app-wide stores into AlbumActivity's injected fields.
 */
public abstract class AlbumActivityInjector {
    public static void injectTransferRequestStore(AlbumActivity instance, TransferRequestStore transferContext) {
        instance.transferContext = transferContext;
    }

    public static void injectCloudSyncManager(AlbumActivity instance, CloudSyncManager cloudSyncContext) {
        instance.cloudSyncContext = cloudSyncContext;
    }

    public static void injectAppConfig(AlbumActivity instance, AppConfig settingsContext) {
        instance.settingsContext = settingsContext;
    }
}

/*
 * Static injection setters for RecycleBinDetailActivity: one puts an AppConfig into
 * settingsContext and the other puts a CloudSyncManager into cloudSyncContext. Each fills only its
 * own field.
 */
package app.recycle;

import com.rallevex.gallery.ui.recycle.RecycleBinDetailActivity;

import app.cloudsync2.AppConfig;
import app.cloudsync2.CloudSyncManager;

public abstract class RecycleBinDetailActivityMembers {

    public static void injectViewModel(RecycleBinDetailActivity instance, AppConfig appViewModel) {
        instance.settingsContext = appViewModel;
    }

    public static void injectDetailViewModel(RecycleBinDetailActivity instance, CloudSyncManager cloudSyncViewModel) {
        instance.cloudSyncContext = cloudSyncViewModel;
    }
}

/*
 * Writes the given CloudSyncManager into the activity's cloudSyncContext field, which the activity
 * reads once this has run.
 */
package app.cloudsync;

import com.rallevex.gallery.ui.cloud.CloudSyncActivity;

import app.cloudsync2.CloudSyncManager;

public abstract class CloudSyncActivityMembersInjector {
    public static void injectFactory(CloudSyncActivity cloudsyncactivity, CloudSyncManager cloudSyncManager) {
        cloudsyncactivity.cloudSyncContext = cloudSyncManager;
    }
}

/*
 * Writes the given CloudSyncManager into the auth activity's cloudSyncContext field, which the
 * activity reads once this has run.
 */
package app.cloudsync;

import com.rallevex.gallery.ui.cloud.CloudSyncAuthActivity;

import app.cloudsync2.CloudSyncManager;

public abstract class CloudSyncAuthActivityMembersInjector {
    public static void injectFactory(CloudSyncAuthActivity cloudsyncauthactivity, CloudSyncManager cloudSyncManager) {
        cloudsyncauthactivity.cloudSyncContext = cloudSyncManager;
    }
}

/*
 * Declares one method that supplies dependencies to a CloudSyncAuthActivity.
 */
package app.cloudsync;

import com.rallevex.gallery.ui.cloud.CloudSyncAuthActivity;

public interface CloudSyncAuthActivityInjector {

    void inject(CloudSyncAuthActivity injectedReceiver);
}

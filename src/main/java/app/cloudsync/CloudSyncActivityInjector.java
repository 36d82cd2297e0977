/*
 * Declares one method that supplies dependencies to a CloudSyncActivity.
 */
package app.cloudsync;

import com.rallevex.gallery.ui.cloud.CloudSyncActivity;

public interface CloudSyncActivityInjector {

    void inject(CloudSyncActivity injectedReceiver);
}

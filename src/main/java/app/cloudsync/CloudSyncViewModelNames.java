/*
 * Supplies the fully qualified name of the cloud sync view model class.
 */
package app.cloudsync;

public abstract class CloudSyncViewModelNames {
    public static String getClassName() {
        return "com.rallevex.gallery.ui.cloud.CloudSyncViewModel";
    }
}

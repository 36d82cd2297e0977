package app.cloudsync;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CloudSyncViewModelLocator implements Factory {
    public static String resolveName() {
        // Throws ClassCastException if Preconditions.checkNotNullFromProvides returns anything but a String.
        return (String) Preconditions.checkNotNullFromProvides(CloudSyncViewModelNames.getClassName());
    }
}

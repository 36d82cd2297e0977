package app.cloudsync;

import dagger.internal.Preconditions;

import tg.a_2;

public abstract class CloudSyncViewModelLocator implements a_2 {
    public static String resolveName() {
        // Throws ClassCastException if Preconditions.checkNotNullFromProvides returns anything but a String.
        return (String) Preconditions.checkNotNullFromProvides(CloudSyncViewModelNames.getClassName());
    }
}

package app.di;

import android.content.Context;

import app.cloudsync2.CloudSyncManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class FileStoreProvider implements Factory {
    /**
     * Static factory that forwards to StorageModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static CloudSyncManager provideFileStore(StorageModule storageModule, Context context) {
        return (CloudSyncManager) Preconditions.checkNotNullFromProvides(storageModule.provideFileStore(context));
    }
}

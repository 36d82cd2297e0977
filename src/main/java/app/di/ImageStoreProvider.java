package app.di;

import android.content.Context;

import app.cloudsync2.TransferRequestStore;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ImageStoreProvider implements Factory {
    /**
     * Static factory that forwards to StorageModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static TransferRequestStore provideImageStore(StorageModule storageModule, Context context) {
        return (TransferRequestStore) Preconditions.checkNotNullFromProvides(storageModule.provideImageStore(context));
    }
}

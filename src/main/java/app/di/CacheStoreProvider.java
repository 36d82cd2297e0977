package app.di;

import android.content.Context;

import app.cloudsync2.AppConfig;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CacheStoreProvider implements Factory {
    /**
     * Static factory that forwards to StorageModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static AppConfig provideCacheStore(StorageModule storageModule, Context context) {
        return (AppConfig) Preconditions.checkNotNullFromProvides(storageModule.provideCacheStore(context));
    }
}

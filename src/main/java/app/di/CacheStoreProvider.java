package app.di;

import android.content.Context;

import app.cloudsync2.AppConfig;

import jg.b_2;

import tg.a_2;

public abstract class CacheStoreProvider implements a_2 {
    /**
     * Static factory that forwards to StorageModule and passes the result through b_2.c.
     */
    public static AppConfig provideCacheStore(StorageModule storageModule, Context context) {
        return (AppConfig) b_2.c(storageModule.provideCacheStore(context));
    }
}

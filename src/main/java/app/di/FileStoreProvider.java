package app.di;

import android.content.Context;

import app.cloudsync2.CloudSyncManager;

import jg.b_2;

import tg.a_2;

public abstract class FileStoreProvider implements a_2 {
    /**
     * Static factory that forwards to StorageModule and passes the result through b_2.c.
     */
    public static CloudSyncManager provideFileStore(StorageModule storageModule, Context context) {
        return (CloudSyncManager) b_2.c(storageModule.provideFileStore(context));
    }
}

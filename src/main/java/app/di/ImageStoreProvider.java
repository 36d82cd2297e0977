package app.di;

import android.content.Context;

import app.cloudsync2.TransferRequestStore;

import jg.b_2;

import tg.a_2;

public abstract class ImageStoreProvider implements a_2 {
    /**
     * Static factory that forwards to StorageModule and passes the result through b_2.c.
     */
    public static TransferRequestStore provideImageStore(StorageModule storageModule, Context context) {
        return (TransferRequestStore) b_2.c(storageModule.provideImageStore(context));
    }
}

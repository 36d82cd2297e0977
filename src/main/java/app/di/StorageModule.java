/*
 * Creates the sync storage objects from a Context. provideFileStore and provideImageStore build a
 * new CloudSyncManager or TransferRequestStore on each call, while provideCacheStore goes through
 * AppConfig.Companion.getOrCreate.
 */
package app.di;

import android.content.Context;

import app.cloudsync2.AppConfig;
import app.cloudsync2.CloudSyncManager;
import app.cloudsync2.TransferRequestStore;

import kotlin.jvm.internal.Intrinsics;

public final class StorageModule {
    public final CloudSyncManager provideFileStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new CloudSyncManager(context);
    }

    public final AppConfig provideCacheStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return AppConfig.Companion.getOrCreate(context);
    }

    public final TransferRequestStore provideImageStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new TransferRequestStore(context);
    }
}

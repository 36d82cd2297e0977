package app.di;

import android.content.Context;

import app.branding.UsageTracker;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class LocalStoreProvider implements Factory {
    /**
     * Static factory that delegates to NetworkModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static UsageTracker provideLocalStore(Context context) {
        return (UsageTracker) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLocalStore(context));
    }
}

package app.di;

import android.content.Context;

import app.branding.UsageTracker;

import dagger.internal.Preconditions;

import tg.a_2;

public abstract class LocalStoreProvider implements a_2 {
    /**
     * Static factory that delegates to NetworkModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static UsageTracker provideLocalStore(Context context) {
        return (UsageTracker) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLocalStore(context));
    }
}

package app.di;

import android.content.Context;

import app.branding.UsageTracker;

import jg.b_2;

import tg.a_2;

public abstract class LocalStoreProvider implements a_2 {
    /**
     * Static factory that delegates to NetworkModule and passes the result through b_2.c.
     */
    public static UsageTracker provideLocalStore(Context context) {
        return (UsageTracker) b_2.c(NetworkModule.INSTANCE.provideLocalStore(context));
    }
}

package app.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

public abstract class MoshiProvider implements Factory {
    /**
     * Static factory that delegates to NetworkModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static Moshi provideMoshi() {
        return (Moshi) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshi());
    }
}

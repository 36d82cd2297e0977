package app.di;

import dagger.internal.Preconditions;

import tg.a_2;

import com.squareup.moshi.Moshi;

public abstract class MoshiProvider implements a_2 {
    /**
     * Static factory that delegates to NetworkModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static Moshi provideMoshi() {
        return (Moshi) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshi());
    }
}

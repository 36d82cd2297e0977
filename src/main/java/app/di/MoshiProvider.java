package app.di;

import jg.b_2;

import tg.a_2;

import com.squareup.moshi.Moshi;

public abstract class MoshiProvider implements a_2 {
    /**
     * Static factory that delegates to NetworkModule and passes the result through b_2.c.
     */
    public static Moshi provideMoshi() {
        return (Moshi) b_2.c(NetworkModule.INSTANCE.provideMoshi());
    }
}

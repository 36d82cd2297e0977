package app.di;

import jg.b_2;

import tg.a_2;

import xf.r_2;

public abstract class MoshiProvider implements a_2 {
    /**
     * Static factory that delegates to NetworkModule and passes the result through b_2.c.
     */
    public static r_2 provideMoshi() {
        return (r_2) b_2.c(NetworkModule.INSTANCE.provideMoshi());
    }
}

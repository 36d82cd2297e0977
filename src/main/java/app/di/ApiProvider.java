package app.di;

import android.content.Context;

import app.api.UserApi;

import jg.b_2;

import tg.a_2;

import com.squareup.moshi.Moshi;

public abstract class ApiProvider implements a_2 {
    /**
     * Static factory that delegates to NetworkModule and passes the result through b_2.c.
     */
    public static UserApi provideApi(Context context, Moshi moshi) {
        return (UserApi) b_2.c(NetworkModule.INSTANCE.provideApiService(context, moshi));
    }
}

package app.di;

import android.content.Context;

import app.api.UserApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.squareup.moshi.Moshi;

public abstract class ApiProvider implements Factory {
    /**
     * Static factory that delegates to NetworkModule and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static UserApi provideApi(Context context, Moshi moshi) {
        return (UserApi) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(context, moshi));
    }
}

package app.di;

import android.content.Context;

import app.api.UserApi;

import app.branding.UsageTracker;

import ai.z_2;

import ih.l_2;

import si.e0_2;

import ti.a_2;

import com.squareup.moshi.Moshi;

public final class NetworkModule {

    public static final NetworkModule INSTANCE = new NetworkModule();

    private NetworkModule() {
    }

    public final UserApi provideApiService(Context context, Moshi moshi) {
        l_2.g(context, "context");
        l_2.g(moshi, "moshi");
        // The base URL is read from the "config" preferences key "baseUrl" on every call. The
        // built-in default is used when the key is unset.
        return (UserApi) new e0_2.b_2().c(context.getSharedPreferences("config", 0).getString("baseUrl", "https://api.example/")).a(a_2.g(moshi).f()).f(new z_2.a_2().b()).d().b(UserApi.class);
    }

    public final UsageTracker provideLocalStore(Context context) {
        l_2.g(context, "context");
        // A new UsageTracker is built on each call.
        return new UsageTracker(context);
    }

    public final Moshi provideMoshi() {
        Moshi moshi = new Moshi.Builder().build();
        l_2.f(moshi, "build(...)");
        return moshi;
    }
}

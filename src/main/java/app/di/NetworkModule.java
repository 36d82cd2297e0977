package app.di;

import android.content.Context;

import app.api.UserApi;

import app.branding.UsageTracker;

import ai.z_2;

import ih.l_2;

import si.e0_2;

import ti.a_2;

import xf.r_2;

public final class NetworkModule {

    public static final NetworkModule INSTANCE = new NetworkModule();

    private NetworkModule() {
    }

    public final UserApi provideApiService(Context context, r_2 moshi) {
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

    public final r_2 provideMoshi() {
        r_2 moshi = new r_2.a_2().a();
        l_2.f(moshi, "build(...)");
        return moshi;
    }
}

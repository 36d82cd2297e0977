/*
 * Builds the network layer on a single shared instance. provideMoshi makes the JSON Moshi object,
 * and provideApiService turns it into a Retrofit converter for UserApi. provideLocalStore builds a
 * UsageTracker from a Context.
 */
package app.di;

import android.content.Context;

import app.api.UserApi;

import app.branding.UsageTracker;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import retrofit2.converter.moshi.MoshiConverterFactory;

import com.squareup.moshi.Moshi;

public final class NetworkModule {

    public static final NetworkModule INSTANCE = new NetworkModule();

    private NetworkModule() {
    }

    public final UserApi provideApiService(Context context, Moshi moshi) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The base URL is read from the private "config" shared preferences on every call, with
        // the built-in default used when no baseUrl key is stored. Retrofit rejects a URL that
        // does not end in '/'. Each call builds a fresh OkHttpClient, and the lenient converter
        // accepts JSON that strict parsing would refuse.
        return (UserApi) new Retrofit.Builder().baseUrl(context.getSharedPreferences("config", 0).getString("baseUrl", "https://api.example/")).addConverterFactory(MoshiConverterFactory.create(moshi).asLenient()).client(new OkHttpClient.Builder().build()).build().create(UserApi.class);
    }

    public final UsageTracker provideLocalStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new UsageTracker(context);
    }

    public final Moshi provideMoshi() {
        Moshi moshi = new Moshi.Builder().build();
        Intrinsics.checkNotNullExpressionValue(moshi, "build(...)");
        return moshi;
    }
}

/*
 * Writes a string to Android's error log under the app-ads tag. AdsLogger hands it each error
 * message while logging is enabled.
 */
package app.util;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ErrorLogSink extends Lambda implements Function1 {

    public static final ErrorLogSink INSTANCE = new ErrorLogSink();

    ErrorLogSink() {
        super(1);
    }

    public final void log(String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        Log.e("app-ads", it);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to String, so anything else passed in throws ClassCastException.
        log((String) obj);
        return Unit.INSTANCE;
    }
}

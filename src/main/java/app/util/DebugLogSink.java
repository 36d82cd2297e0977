/*
 * Writes a string to Android's debug log under the app-ads tag. AdsLogger hands it each debug
 * message while logging is enabled.
 */
package app.util;

import android.util.Log;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DebugLogSink extends Lambda implements Function1 {

    public static final DebugLogSink INSTANCE = new DebugLogSink();

    DebugLogSink() {
        super(1);
    }

    public final void log(String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        Log.d("app-ads", it);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to String, so anything else passed in throws ClassCastException.
        log((String) obj);
        return Unit.INSTANCE;
    }
}

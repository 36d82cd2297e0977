/*
 * Process-wide logger that writes messages at error level under one tag, and only while
 * debugEnabled is true.
 */
package app.imaging;

import android.util.Log;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class Logger2 {

    public static final Logger2 INSTANCE = new Logger2();

    private static boolean debugEnabled;

    private Logger2() {
    }

    public final void log(Function0 msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        boolean z = debugEnabled;
        if (z) {
            // The supplier runs only here, so with logging off the message is never built.
            Log.e("example-scale-image", (String) msg.invoke());
        }
    }

}

/*
 * Logs messages only when enabled: debug and error pass the message to DebugLogSink or
 * ErrorLogSink only while the static enabled flag is true. The flag starts false, so nothing is
 * logged until setEnabled(true) is called.
 */
package app.util;

import kotlin.jvm.functions.Function1;

public final class AdsLogger {
    private static boolean enabled;

    public static final AdsLogger INSTANCE = new AdsLogger();

    private AdsLogger() {
    }

    private final void log(String msg, Function1 sink) {
        if (enabled) {
            sink.invoke(msg);
        }
    }

    public static final void setEnabled(boolean enabled) {
        AdsLogger.enabled = enabled;
    }

    public static final void debug(String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        INSTANCE.log(msg, DebugLogSink.INSTANCE);
    }

    public static final void error(String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        INSTANCE.log(msg, ErrorLogSink.INSTANCE);
    }
}

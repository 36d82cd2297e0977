/*
 * Process-wide debug logger with one shared instance. A static switch, false by default, gates
 * every message, so nothing reaches android.util.Log until setEnabled(true). The variants that
 * take a Function0 call it only when logging is on, so the message is never built otherwise.
 */
package debuglog;

import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppLog {
    public static final AppLog log = new AppLog();
    /**
     * Static, so one setEnabled call affects every caller.
     */
    private static boolean debugEnabled = false;

    public static final void setEnabled(boolean enable) {
        debugEnabled = enable;
    }

    private AppLog() {
    }

    public final void debug(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (debugEnabled) {
            Log.d("sample-app", msg);
        }
    }

    public final void debugWithTag(String tag, Function0<String> msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (debugEnabled) {
            String text = (String) msg.invoke();
            Log.d(tag, text);
        }
    }

    public final void errorLazy(Function0<String> msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (AppLog.debugEnabled) {
            // The supplier runs only after the enabled check passes.
            String text = msg.invoke();
            Log.e("sample-app", text);
        }
    }


    public final void error(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (debugEnabled) {
            Log.e("sample-app", msg);
        }
    }

    public final void errorWithTag(String tag, Function0<String> msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (debugEnabled) {
            String text = msg.invoke();
            Log.e(tag, text);
        }
    }
}

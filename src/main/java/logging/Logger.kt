package logging

import android.util.Log

/**
 * Tagged log lines whose text is built only when the tag is loggable at that level.
 */
object Logger {
    fun e(tag: String, msg: () -> String) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg())
        }
    }

    fun log(msg: () -> String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, msg())
        }
    }

    private const val TAG = "Logger"
}

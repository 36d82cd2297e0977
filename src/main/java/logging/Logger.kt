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

    /** A debug line under the tag "Logger". */
    fun log(msg: () -> String) {
        if (Log.isLoggable("Logger", Log.DEBUG)) {
            Log.d("Logger", msg())
        }
    }
}

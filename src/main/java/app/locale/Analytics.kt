package app.locale

import android.content.Context
import android.util.Log

/**
 * Usage events. The analytics service the app reported to is not part of this build, so each
 * event is written to the log: an event id with either one label or a map of key to label.
 * The other names hand on to these two forms.
 */
object Analytics {
    private const val TAG = "Analytics"

    fun logEvent(context: Context, eventId: String, label: String) {
        Log.i(TAG, "$eventId: $label")
    }

    fun logEvent(context: Context, eventId: String, params: Map<String, String>) {
        Log.i(TAG, "$eventId: $params")
    }

    fun logEvent(context: Context, eventId: String, key: String, value: String) =
        logEvent(context, eventId, mapOf(key to value))

    fun logCategoryEvent(context: Context, eventId: String, key: String, value: String) =
        logEvent(context, eventId, mapOf(key to value))

    fun logEventWith(context: Context, eventId: String, key: String, value: String) =
        logEvent(context, eventId, mapOf(key to value))

    fun logEventValue(context: Context, eventId: String, key: String, value: String) =
        logEvent(context, eventId, mapOf(key to value))

    fun track(context: Context, eventId: String, key: String, value: String) =
        logEvent(context, eventId, mapOf(key to value))

    fun track(context: Context, eventId: String, label: String) = logEvent(context, eventId, label)

    fun trackEvent(context: Context, eventId: String, label: String) = logEvent(context, eventId, label)

    fun logParam(context: Context, eventId: String, label: String) = logEvent(context, eventId, label)

    fun logEventParams(context: Context, eventId: String, params: Map<String, String>) =
        logEvent(context, eventId, params)

    fun logEventMap(context: Context, eventId: String, params: Map<String, String>) =
        logEvent(context, eventId, params)

    fun logEventWithMap(context: Context, eventId: String, params: Map<String, String>) =
        logEvent(context, eventId, params)

    fun logEventWithParams(context: Context, eventId: String, params: Map<String, String>) =
        logEvent(context, eventId, params)

    fun logEvents(context: Context, eventId: String, params: Map<String, String>) =
        logEvent(context, eventId, params)

    fun trackWithParams(context: Context, eventId: String, params: Map<String, String>) =
        logEvent(context, eventId, params)

    fun logError(message: String) {
        Log.e(TAG, message)
    }
}

package app.locale

import android.os.SystemClock
import android.view.View

/**
 * Click listeners that drop a tap coming less than interval ms after the last tap they passed on,
 * so a quick double tap runs the action once.
 */
object ClickDebounce {
    const val DEFAULT_INTERVAL = 500L

    @JvmStatic
    @JvmOverloads
    fun <T : View> click(view: T, interval: Long = DEFAULT_INTERVAL, action: (T) -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= interval) {
                last = now
                action(view)
            }
        }
    }

    @JvmStatic
    fun <T : View> setOnDebouncedClick(view: T, interval: Long = DEFAULT_INTERVAL, action: (T) -> Unit) =
        click(view, interval, action)

    @JvmStatic
    fun <T : View> setOnDebouncedClickListener(view: T, interval: Long, action: (T) -> Unit) =
        click(view, interval, action)
}

/** The same listener as ClickDebounce.click, as an extension. */
fun <T : View> T.onDebouncedClick(interval: Long = ClickDebounce.DEFAULT_INTERVAL, action: (T) -> Unit) =
    ClickDebounce.click(this, interval, action)

package app.locale

import android.widget.Toast

/**
 * The one shared Toast slot that ContextUtils holds, as a property for Kotlin callers, which
 * cancel the toast in it before showing the next.
 */
var currentToast: Toast?
    get() = ContextUtils.getToast()
    set(value) = ContextUtils.setToast(value)

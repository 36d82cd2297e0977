/*
 * Wraps a (Any?) -> Unit function as a LiveData Observer whose onChanged calls it.
 */
package com.rallevex.gallery.ui.albumfile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Two wrappers around the same function are equal, with hashCode to match, so removeObserver
     * can find a wrapper created earlier.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter) && (getFunctionDelegate()==other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

/*
 * Forwards an optional callback to the progress dialog through its addDismissAction.
 */
package com.rallevex.gallery.ui.albumfile

internal class ExportCallbackForwarder(private val dialog: ProgressDialog) : ((() -> Unit)?) -> Unit {
    override fun invoke(cb: (() -> Unit)?) {
        dialog.addDismissAction(cb)
    }
}

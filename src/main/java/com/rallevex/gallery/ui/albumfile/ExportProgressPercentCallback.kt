/*
 * Passes each reported file-size value straight to the dialog's secondary progress.
 */
package com.rallevex.gallery.ui.albumfile

internal class ExportProgressPercentCallback(private val dialog: ProgressDialog) : (Long) -> Unit {
    override fun invoke(p: Long) {
        dialog.setSecondProgress(p)
    }
}

/*
 * Converts an exported-item count into a progress value and a message like "progress of max" for
 * the dialog.
 */
package com.rallevex.gallery.ui.albumfile

import com.rallevex.gallery.R

internal class ExportProgressCallback(
    private val dialog: ProgressDialog,
    private val max: Int,
    private val activity: AlbumFileActivity
) : (Int, String) -> Unit {
    override fun invoke(progress: Int, uri: String) {
        // A progress of zero leaves the dialog untouched.
        if (progress > 0) {
            // Scales to 0..10000 in Long to avoid Int overflow; for example, 3 of 12 gives 30000 /
            // 12 = 2500.
            val v = progress.toLong() * 10000 / max
            val msg = activity.getString(R.string.exporting_progress, progress, max)
            dialog.setProgress(v, msg)
        }
    }
}

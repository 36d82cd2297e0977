/*
 * Wires the three export callbacks of the view model to the progress dialog: per-item progress,
 * file-size secondary progress, and completion, which dismisses the dialog and logs the outcome.
 */
package com.rallevex.gallery.ui.albumfile

internal class ExportFileConfigurator(
    private val dialog: ProgressDialog,
    private val max: Int,
    private val activity: AlbumFileActivity,
    private val dirName: String
) : (AlbumFileViewModel.Callbacks) -> Unit {
    override fun invoke(cb: AlbumFileViewModel.Callbacks) {
        cb.onProgress(ExportProgressCallback(dialog, max, activity))
        cb.onFileSize(ExportProgressPercentCallback(dialog))
        cb.onComplete(ExportFinishedCallback(dialog, activity, dirName))
    }
}

/*
 * Handles the end of an export by closing the progress dialog and logging analytics based on how
 * many files were exported and whether the run was interrupted.
 */
package com.rallevex.gallery.ui.albumfile

import app.locale.Analytics

internal class ExportFinishedCallback(
    private val dialog: ProgressDialog,
    private val activity: AlbumFileActivity,
    private val dirName: String
) : (Int, Boolean) -> Unit {
    override fun invoke(num: Int, interrupt: Boolean) {
        dialog.dismiss()
        if (num > 0) {
            Analytics.logParam(activity, "albumPage", if (num > 1) "批量导出文件" else "导出文件成功")
            Analytics.logParam(activity, "importFilesDirectoryCounts", if (dirName == "Camera") "手机相册" else "相册管家")
            // Simulates a tap on the select-all button, and only after at least one file was
            // exported.
            activity.binding.btnSelectAll.performClick()
        }
        // Checked independently of num, so an interrupted run that still exported files logs both
        // the success and the interruption events.
        if (interrupt) {
            Analytics.logParam(activity, "albumPage", "中断导出文件")
        }
    }
}

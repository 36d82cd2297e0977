/*
 * Handles a confirmed delete by reading the selected count, showing a progress dialog, detaching
 * the activity's observers and starting the view model's deletion. Callbacks set in the
 * configurator lambda update the dialog. When deletion completes they re-attach the file list
 * observer, close the dialog and log whether it was canceled or covered one or many files.
 */
package com.rallevex.gallery.ui.albumfile

import action.ItemAction
import app.locale.Analytics
import androidx.lifecycle.lifecycleScope
import com.rallevex.gallery.R
import kotlinx.coroutines.launch

internal class DeleteConfirmHandler(private val activity: AlbumFileActivity) {

    fun onConfirm(it: ItemAction) {
        if(ItemAction.DONE1 == it) {
            val filesSize = activity.viewModel.selectedCountLiveData.value
            // With no selected count, nothing happens: no dialog and no analytics.
            filesSize ?: return
            Analytics.logEvent(activity, "albumPage", if (filesSize > 1) "批量删除文件"else "删除文件")
            val dialog = ProgressDialog.create(activity, "弹窗-文件删除中")
            dialog.show()
            val message = activity.getString(R.string.deleting_progress, 0, filesSize)
            dialog.setProgress(0L, message)
            (activity::removeObservers)()
            activity.viewModel.delete({ dialog.addDismissAction(it) }, {
                // Index 0 is skipped because the dialog already shows 0; with 12 files, index 3
                // gives 3 * 10000 / 12 = 2500.
                this.onProgress { index, uri ->
                    if (index > 0) {
                        // progress is scaled to 0..10000
                        val progress: Long = index.toLong() * 10000 / filesSize.toLong()
                        val msg = activity.getString(R.string.deleting_progress, index, filesSize)
                        dialog.setProgress(progress, msg)
                    }
                }
                this.onComplete { count, canceled ->
                    activity.lifecycleScope.launch {
                        activity.observeFileList()
                        dialog.dismiss()
                        // Canceled is checked before count, so a canceled run logs the
                        // interruption event whatever its count.
                        Analytics.logEvent(activity, "albumPage", when {
                            canceled -> "中断删除文件"
                            count > 1 -> "批量删除文件成功"
                            else -> "删除文件成功"
                        })
                        activity.binding.btnSelectAll.performClick()
                    }
                }
            })
        }
    }
}

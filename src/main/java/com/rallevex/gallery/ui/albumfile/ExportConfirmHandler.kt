/*
 * Handles a confirmed export to the given path by showing a progress dialog and starting the view
 * model's export. Its callbacks update the dialog for each item, and on completion they close the
 * dialog and click the select-all button.
 */
package com.rallevex.gallery.ui.albumfile

import action.ItemAction
import androidx.lifecycle.lifecycleScope
import com.rallevex.gallery.R
import kotlinx.coroutines.launch

internal class ExportConfirmHandler(private val activity: AlbumFileActivity) {

    fun handleExport(it: ItemAction, path: String) {
        if (it == ItemAction.DONE1) {
           val progressDialog = ProgressDialog.create(activity,"弹窗-文件导出中")
            progressDialog.show()
            // Unlike deletion, a missing count falls back to 1 rather than aborting.
            val size=activity.viewModel.selectedCountLiveData.value?:1
            val message = activity.getString(
                R.string.exporting_progress,
                0, size
            )
            progressDialog.setProgress(0L,message)
            activity.viewModel.exportFile(path, { progressDialog.addDismissAction(it) }, configurator@{
                // Every index is shown, including 0; with 20 items, index 5 gives 5 * 10000 / 20 =
                // 2500.
                this.onProgress { i, _ ->
                    // progress is scaled to 0..10000
                    val progress=i.toLong() *10000/size.toLong()
                    val msg = activity.getString(R.string.exporting_progress,
                            i, size)
                    progressDialog.setProgress(progress,msg)
                }
                this.onComplete { _, _ -> activity.lifecycleScope.launch {
                        progressDialog.dismiss()
                        activity.binding.btnSelectAll.performClick()
                    }
                }
            })
        }
    }
}

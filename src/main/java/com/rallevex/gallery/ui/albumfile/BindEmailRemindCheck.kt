/*
 * Reads the file count from the view model and records it on the app context as a possible
 * maximum, then may prompt the user to bind an email.
 */
package com.rallevex.gallery.ui.albumfile

import com.rallevex.gallery.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 文件数量达到阈值时提醒绑定邮箱 */
internal suspend fun AlbumFileActivity.bindEmailRemindCheck() {
    val fileNumber = viewModel.getFileCount()
    appContext.recordFileMaxNum(fileNumber)
    // The prompt needs the flag to be set and the count to reach the configured threshold; with a
    // threshold of 50, exactly 50 files already triggers it.
    if (needBindEmailTipShow && fileNumber >= App.locator.get(this).adParameter.remindBindEmailFileCount) {
        // The dialog is UI work, so this switches to the main dispatcher, and immediate avoids a
        // re-dispatch when already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            BindEmailRemindAction(this@bindEmailRemindCheck).run()
        }
    }
}

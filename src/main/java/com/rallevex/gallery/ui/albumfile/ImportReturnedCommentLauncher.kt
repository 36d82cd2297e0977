/*
 * Runs after returning from an import and hands CommentManager the interval, the title and the
 * next step to run.
 */
package com.rallevex.gallery.ui.albumfile

import app.comment.CommentManager
import app.comment.MediaPreviewHost
import com.rallevex.gallery.App
import com.rallevex.gallery.R

/** 导入返回后按间隔显示评论提示，结束后再尝试显示插屏广告 */
internal class ImportReturnedCommentLauncher(private val activity: AlbumFileActivity) : (Boolean, MediaPreviewHost) -> Unit {
    override fun invoke(hidden: Boolean, showMediaPreview: MediaPreviewHost) {
        // Skipped when hidden or when the activity is already destroyed, so no dialog is built for
        // a dead window.
        if (!hidden && !activity.isDestroyed()) {
            val app = App.locator.get(activity)
            val interval = app.adParameter.commentIntervalImportReturned
            val title = activity.getString(R.string.comment2_tip2)
            // Uses the same ImportReturned tag as the interstitial, and passes the ad launcher as
            // the follow-up step.
            CommentManager.maybeShowCustomDialogByInterval(
                activity,
                "ImportReturned",
                interval,
                title,
                ImportReturnedAdLauncher(activity)
            )
        }
    }
}

/*
 * Records when the import interstitial actually appears and logs its display.
 */
package com.rallevex.gallery.ui.albumfile

import app.locale.Analytics

internal class ImportAdShownCallback(private val activity: AlbumFileActivity) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            // Stored on the activity so ImportAdCloseCallback can compute how long the ad stayed
            // on screen.
            activity.lastAdShowTime = System.currentTimeMillis()
            Analytics.logEvent(
                activity,
                "AdStatistics",
                "AdShowStatus",
                "导入-展示"
            )
        }
    }
}

/*
 * Logs an AdUserBehavior analytics event for an ad click during the import flow.
 */
package com.rallevex.gallery.ui.albumfile

import app.locale.Analytics

internal class ImportAdClickCallback(private val activity: AlbumFileActivity) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent(
            activity,
            "AdStatistics",
            "AdUserBehavior",
            "导入-点击广告"
        )
    }
}

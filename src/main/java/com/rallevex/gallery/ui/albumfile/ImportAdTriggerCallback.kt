/*
 * Logs an AdTrigger analytics event when the import interstitial is requested.
 */
package com.rallevex.gallery.ui.albumfile

import app.locale.Analytics

internal class ImportAdTriggerCallback(private val activity: AlbumFileActivity) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent(
            activity,
            "AdStatistics",
            "AdTrigger",
            "插屏-导入"
        )
    }
}

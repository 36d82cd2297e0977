/*
 * Reacts to the final result of the import interstitial: a successful show logs the close with its
 * duration and may open the VIP page, and two failure results log distinct show-status events.
 */
package com.rallevex.gallery.ui.albumfile

import app.branding.RangeLabels
import app.locale.Analytics
import app.ad.AdResult
import com.rallevex.gallery.App

internal class ImportAdCloseCallback(private val activity: AlbumFileActivity) : (AdResult) -> Unit {
    override fun invoke(result: AdResult) {
        when (result) {
            AdResult.ShowSucceed -> {
                Analytics.logEventWithMap(
                    activity,
                    "AdStatistics",
                    mapOf(
                        "AdUserBehavior" to "导入-关闭广告",
                        "AdCloseTime" to RangeLabels.instance.ageRange((System.currentTimeMillis() - activity.lastAdShowTime).toInt() / 1000)
                    )
                )
                // Runs only after a successful show, once the close has been logged.
                App.locator.get(activity).appContext.showVipPageByCloseAd(activity)
            }
            // The interval rule blocked the show, which is logged separately from a timeout.
            AdResult.TimeIntervalInterception ->
                Analytics.logEvent(
                    activity,
                    "AdStatistics",
                    "AdShowStatus",
                    "导入-时间间隔拦截"
                )
            // No ad was obtained in time.
            AdResult.Timeout ->
                Analytics.logEvent(
                    activity,
                    "AdStatistics",
                    "AdShowStatus",
                    "导入-未请求到广告"
                )
            else -> Unit
        }
    }
}

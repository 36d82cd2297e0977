/*
 * Decides whether to request the import-return interstitial and, if so, configures its intervals
 * and attaches the four analytics callbacks plus the load-result callback.
 */
package com.rallevex.gallery.ui.albumfile

import app.analytics.AppPageTracker
import app.comment.MediaPreviewHost
import app.crypto.BillingManager
import app.ad.AdManager
import com.rallevex.gallery.App

/** 导入返回后显示插屏广告 */
internal class ImportReturnedAdLauncher(private val activity: AlbumFileActivity) : (Boolean, MediaPreviewHost) -> Unit {
    override fun invoke(hidden: Boolean, showMediaPreview: MediaPreviewHost) {
        // Nothing is requested while the hidden flag is set or for VIP users.
        if (!hidden && !BillingManager.isVip()) {
            val app = App.locator.get(activity)
            // Also skipped while the album guide is showing, so the guide and the ad never
            // overlap.
            if (!app.isAlbumGuideShow) {
                AppPageTracker.setAdTag(activity, "广告-导入")
                val param = app.interstitialAdParameter
                // If no interstitial parameters are available, the interval falls back to 0.
                val time = param?.interstitialAdIntervalImportReturned ?: 0
                // An extra interval keyed ReturnAlbum comes from the ad parameters and is passed
                // alongside the main one.
                val mediumNativeMap = hashMapOf("ReturnAlbum" to app.adParameter.getInterstitialAdTimeIntervalOfImportAndReturnAlbum(activity))
                // Trigger, display, click and close events go to the Import* callbacks, and load
                // outcomes go to App.loadAdResult through LoadAdResultReference.
                AdManager.showInterstitial(
                    activity,
                    "ImportReturned",
                    time,
                    intervalTimes = mediumNativeMap,
                    listenerShow = ImportAdTriggerCallback(activity),
                    listenerTimeout = LoadAdResultReference(app),
                    listenerShowing = ImportAdShownCallback(activity),
                    listener = ImportAdClickCallback(activity),
                    listenerResult = ImportAdCloseCallback(activity)
                )
            }
        }
    }
}

/*
 * Logs native ad clicks in the album under AdNativeAdClick, with a label suffix for the click
 * kind.
 */
package com.rallevex.gallery.ui.albumfile

import app.locale.Analytics
import app.ad.AdClickType

internal class NativeAdClickTracker(private val activity: AlbumFileActivity) : (AdClickType) -> Unit {
    override fun invoke(type: AdClickType) {
        // Only these three click types are logged; any other type is ignored.
        if (type == AdClickType.ImageAdClick || type == AdClickType.VideoAdClick || type == AdClickType.AdClick) {
            Analytics.logParam(
                activity,
                "AdNativeAdClick",
                "nativeAdInAlbum-${
                    when (type) {
                        AdClickType.VideoAdClick -> "Video"
                        AdClickType.ImageAdClick -> "Image"
                        else -> "Ad"
                    }
                }"
            )
        }
    }
}

/*
 * Pairs an AdHolder with optional aspect ratio, video flag and mutable duration.
 */
package app.ad

data class AdMediaInfo(
    val nativeAd: AdHolder,
    val ratio: Float? = null,
    val hasVideo: Boolean? = null,
    var duration: Float = 0f
)

package app.ad

/**
 * Click and video events a native ad reports to its click listener.
 */
enum class AdClickType {
    AdClick,
    ImageAdClick,
    VideoAdClick,
    VideoStart,
    VideoPlay,
    VideoPause,
    VideoEnd,
    VideoIsMuted,
    VideoNotMuted,
}

package app.ad

/**
 * Banner sizes a provider can be asked for; AdSizeMapper turns them into AdMob sizes.
 */
enum class AdSize {
    BANNER,
    LARGE_BANNER,
    MEDIUM_RECTANGLE,
    FULL_BANNER,
    LEADERBOARD,
}

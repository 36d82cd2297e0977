package app.ad

/**
 * Preferred media aspect of a native ad.
 */
enum class AdOrientation {
    ANY,
    LANDSCAPE,
    PORTRAIT,
    SQUARE,
}

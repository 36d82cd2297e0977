package app.ad

/**
 * Corner of a native ad that holds the AdChoices icon.
 */
enum class AdChoicesPlacement {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT,
}

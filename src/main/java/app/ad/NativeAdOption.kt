/*
 * Request settings for a native ad; every field has a default, so the no-argument form is
 * complete.
 */
package app.ad

data class NativeAdOption(
    val ratio: AdOrientation = AdOrientation.ANY,
    val needVideo: Boolean = true,
    val videoStartMuted: Boolean = true,
    val adChoicesPlacement: AdChoicesPlacement = AdChoicesPlacement.TOP_RIGHT,
    val idType: String = "manual",
    val isManual: Boolean = true
)

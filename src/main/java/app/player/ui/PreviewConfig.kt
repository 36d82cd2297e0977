package app.player.ui

/**
 * Per-screen preview options that a preview activity returns from createPreviewConfig.
 * useVideoFragment2 plays videos in the screen's own player (the "new video player" setting) and
 * useHdImagePreview shows images in the tiled view (the "HD preview" setting); the enable flags
 * are the gestures that tiled view allows.
 */
data class PreviewConfig(
    val useVideoFragment2: Boolean = false,
    val useHdImagePreview: Boolean = false,
    val enableZoom: Boolean = true,
    val enableRotation: Boolean = true,
    val enableDrag: Boolean = true,
    val enableDoubleTap: Boolean = true,
)

package app.media

/**
 * Count and total byte size of one media type in one album (the non-deleted afiles rows).
 */
data class AlbumMediaSummary(
    val count: Int,
    val size: Long
)

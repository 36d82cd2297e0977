package app.repository

/**
 * The cloud-sync columns of one albums row: id, album_name, modify_time, cloud_id and
 * last_sync_time.
 */
data class AlbumSummary(
    val id: Long,
    val name: String = "",
    val cloudModifyTime: Long = 0,
    val cloudId: String = "",
    val lastSyncTime: Long = 0
)

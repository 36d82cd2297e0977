package app.repository

/**
 * One row of the deleteFile table: a file deleted for good locally whose cloud copy still has to
 * be removed. modifiedTime is the time of the local deletion (add_time).
 */
data class DeleteFile(
    val id: Long = 0,
    val fileId: String = "",
    val fileName: String = "",
    val fileSize: Long = 0,
    val modifiedTime: Long = 0,
    val isDeleted: Boolean = false
)

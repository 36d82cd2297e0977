/*
 * Holds one album's record in a data class, with a default for every property so callers can omit
 * any trailing run of arguments.
 */
package com.rallevex.gallery.ui.album.data

/**
 * JvmOverloads gives Java callers those shortened constructors too; createTime reads the clock
 * anew at each construction, and isDeleted is the only property that cannot be reassigned.
 */
data class Album @JvmOverloads constructor(
    var id: Long = 0,
    var name: String = "",
    var describe: String = "",
    var cover: String = "",
    var coverId: Long = 0,
    var createTime: Long = System.currentTimeMillis(),
    var modifyTime: Long = 0,
    var imageCount: Int = 0,
    var videoCount: Int = 0,
    val isDeleted: Boolean = false,
    var previousId: Long = 0,
    var nextId: Long = 0,
    var layoutType: Int = 0,
    var fileSortType: Int = 0,
    var sortImportTime: Int = 0,
    var sortCreationTime: Int = 0,
    var sortFileSize: Int = 0,
    var sortFileType: Int = 0,
    var sortFileName: Int = 0,

    // Sync / Cloud fields
    var cloudId: String = "",
    var lastSyncTime: Long = 0
)

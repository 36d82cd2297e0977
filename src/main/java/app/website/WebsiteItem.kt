package app.website

/**
 * One row of the websites table. type 0 is a recent site, 1 a saved one, 2 a common (default)
 * site; 10 marks the list header that is never stored.
 */
data class WebsiteItem(
    val id: Long = 0,
    var name: String = "",
    val describe: String = "",
    var url: String = "",
    var faviconPath: String = "",
    val type: Int = 0,
    val createdAt: Long = 0,
    var updatedAt: Long = 0,
    val isDeleted: Boolean = false,
    val deletedTime: Long = 0
)

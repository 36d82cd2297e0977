package com.rallevex.web.ui.adapter

/**
 * One image found on the page: its address, the MIME type guessed from it, and the user agent the
 * page was loaded with, which is sent again when the image is fetched.
 */
data class ImageItem(
    val path: String,
    val mimeType: String,
    val userAgent: String
)

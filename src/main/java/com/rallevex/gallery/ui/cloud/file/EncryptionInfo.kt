/*
 * Carries a required head string plus optional file metadata, each defaulting to an empty string
 * or zero.
 */
package com.rallevex.gallery.ui.cloud.file

data class EncryptionInfo(
    val head: String,
    val fileName: String = "",
    val importTime: Long = 0,
    val createTime: Long = 0,
    val mediaType: Int = 0,
    val duration: Long = 0,
    val size: Long = 0
)

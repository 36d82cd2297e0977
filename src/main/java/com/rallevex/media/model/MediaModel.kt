package com.rallevex.media.model

import app.media2.MediaType
import java.io.Serializable

/**
 * A picture or video of the device's media store as the picker lists it (or the camera entry at
 * the head of the list, type CAMERA). The picker marks it selected; the import marks it imported
 * once copied into the vault. It travels in the picker's result, so it is Serializable.
 */
class MediaModel(
    val id: Long = 0,
    val uri: String = "",
    val albumId: Long = 0,
    val mediaType: MediaType = MediaType.IMAGE,
    val createTime: Long = 0,
    val duration: Long = 0,
    val size: Long = 0,
    val width: Int = 0,
    val height: Int = 0,
    var isSelected: Boolean = false,
    var isImported: Boolean = false,
) : Serializable {

    /** The key the selection is kept under. */
    val mediaId: String
        get() = uri

    /** Select-all takes every entry but the camera. */
    val enable: Boolean
        get() = mediaType != MediaType.CAMERA

    /** A media-store entry, which the import may delete from the device afterwards. */
    val isLocal: Boolean
        get() = uri.startsWith("content://")
}

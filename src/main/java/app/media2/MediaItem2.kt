package app.media2

import android.os.Parcel
import android.os.Parcelable

/**
 * One page of the full-screen preview: a file of an album, a file in the bin, a web image, an
 * intruder photo or the ad page (type AD, empty path). Subclasses add their own fields and write
 * their own parcels; this class parcels only its own fields.
 *
 * The constructor takes path and type, which the preview reads; subclasses override them as uri
 * and mediaType. mimeType and userAgent are set for web images, whose path is an http url.
 */
open class MediaItem2(
    open val id: Long = 0,
    path: String = "",
    type: MediaType = MediaType.IMAGE,
    open val duration: Long = 0,
    val mimeType: String? = null,
    val userAgent: String? = null,
) : Parcelable {

    open val uri: String = path

    open val mediaType: MediaType = type

    val path: String
        get() = uri

    val type: MediaType
        get() = mediaType

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(uri)
        parcel.writeString(mediaType.name)
        parcel.writeLong(duration)
        parcel.writeString(mimeType)
        parcel.writeString(userAgent)
    }

    companion object CREATOR : Parcelable.Creator<MediaItem2> {
        override fun createFromParcel(parcel: Parcel): MediaItem2 = MediaItem2(
            parcel.readLong(),
            parcel.readString()!!,
            MediaType.valueOf(parcel.readString()!!),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<MediaItem2?> = arrayOfNulls(size)
    }
}

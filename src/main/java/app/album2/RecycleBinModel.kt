/*
 * Holds a recycle-bin media record built on MediaItem2, with file, timing, size and cloud fields
 * plus a mutable selection flag. It is passed through an Android Parcel: CREATOR reads the fields
 * back in the exact order writeToParcel writes them, so the two must change together. equals and
 * hashCode both cover every field, and the formatting helpers turn the millisecond duration and
 * byte size into short display strings.
 */
package app.album2

import android.os.Parcel
import android.os.Parcelable
import app.media2.MediaItem2
import app.media2.MediaType
import java.util.Locale

/**
 * Passes id, uri, mediaType and duration up to MediaItem2, keeps the other fields only here, and
 * has isSelected as its only mutable field.
 */
class RecycleBinModel(
    override val id: Long = 0L,
    val fileName: String = "",
    override val uri: String = "",
    val importTime: Long = 0,
    val deleteTime: Long = 0,
    override val mediaType: MediaType = MediaType.IMAGE,
    override val duration: Long = 0,
    val size: Long = 0,
    val cloudFileId: String = "",
    val cloudFileName: String = "",
    private val lastSyncTime: Long = 0,
    var isSelected: Boolean = false
) : MediaItem2(id, uri, mediaType, duration) {

    companion object CREATOR : Parcelable.Creator<RecycleBinModel> {
        /**
         * Equals 1,048,576 bytes, and it is also the size at which formatSize switches from K to
         * M.
         */
        private const val BYTES_PER_MB = 1024 * 1024

        /**
         * Strings are asserted non-null with !!, so a parcel holding a null string throws here.
         * The media type is rebuilt from its enum name with valueOf, and any non-zero int becomes
         * isSelected true.
         */
        override fun createFromParcel(parcel: Parcel): RecycleBinModel {
            return RecycleBinModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                MediaType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        /**
         * Parcelable.Creator needs this to make an empty array of the requested length.
         */
        override fun newArray(i: Int): Array<RecycleBinModel?> {
            return arrayOfNulls(i)
        }
    }

    /**
     * Formats this item's own duration and returns "0:00" if a NumberFormatException escapes
     * formatDuration.
     */
    fun getFormattedDuration(): String {
        return try {
            formatDuration(duration)
        } catch (e: NumberFormatException) {
            "0:00"
        }
    }

    /**
     * Mixes all twelve constructor fields with the usual 31 multiplier, matching what equals
     * compares, so toggling isSelected changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + importTime.hashCode()
        result = 31 * result + deleteTime.hashCode()
        result = 31 * result + mediaType.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + cloudFileId.hashCode()
        result = 31 * result + cloudFileName.hashCode()
        result = 31 * result + lastSyncTime.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    /**
     * Two models are equal only when all twelve fields match, isSelected included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecycleBinModel) return false

        if (id != other.id) return false
        if (fileName != other.fileName) return false
        if (uri != other.uri) return false
        if (importTime != other.importTime) return false
        if (deleteTime != other.deleteTime) return false
        if (mediaType != other.mediaType) return false
        if (duration != other.duration) return false
        if (size != other.size) return false
        if (cloudFileId != other.cloudFileId) return false
        if (cloudFileName != other.cloudFileName) return false
        if (lastSyncTime != other.lastSyncTime) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun toString(): String {
        return "RecycleBinModel(id=$id, fileName=$fileName, uri=$uri, importTime=$importTime, deleteTime=$deleteTime, mediaType=$mediaType, duration=$duration, size=$size, cloudFileId=$cloudFileId, cloudFileName=$cloudFileName, lastSyncTime=$lastSyncTime, selected=$isSelected)"
    }

    // Hours are folded into the minutes field, so 1:05:03 is shown as 65:03.
    fun formatDuration(duration: Long): String {
        // Zero or negative durations give "00:00".
        if (duration <= 0) return String.format(Locale.US, "%02d:%02d", 0, 0)

        // The input is in milliseconds. For example, 125,000 ms gives secs 125, sec 5, min 2 and
        // hrs 0, which is printed as "02:05".
        val secs = duration / 1000
        val sec = secs % 60
        val min = (secs / 60) % 60
        val hrs = secs / 3600

        return if (hrs > 0) {
            String.format(Locale.US, "%02d:%02d", hrs * 60 + min, sec)
        } else {
            String.format(Locale.US, "%02d:%02d", min, sec)
        }
    }

    fun formatSize(): String {
        // Sizes under 1 MB are shown in K with one decimal, so 1,536 bytes gives "1.5K". Sizes
        // from 1 MB up are shown in M, so 1,572,864 bytes gives "1.5M". The decimal separator
        // follows the default locale.
        return when {
            size == 0L -> "0B"
            size >= BYTES_PER_MB -> {
                val mb = size.toDouble() / BYTES_PER_MB
                String.format(Locale.getDefault(), "%.1f", mb) + "M"
            }

            else -> {
                val kb = size.toDouble() / 1024
                String.format(Locale.getDefault(), "%.1f", kb) + "K"
            }
        }
    }

    /**
     * Writes the media type as its enum name and the selection flag as 1 or 0, in the same order
     * that createFromParcel reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(fileName)
        out.writeString(uri)
        out.writeLong(importTime)
        out.writeLong(deleteTime)
        out.writeString(mediaType.name)
        out.writeLong(duration)
        out.writeLong(size)
        out.writeString(cloudFileId)
        out.writeString(cloudFileName)
        out.writeLong(lastSyncTime)
        out.writeInt(if (isSelected) 1 else 0)
    }

}

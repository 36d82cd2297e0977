/*
 * Holds one album media record with its file metadata, timestamps and UI flags, and turns its
 * duration and byte size into display strings. Only id, uri, mediaType and duration are passed up
 * to MediaItem2. Instances travel through a Parcel: writeToParcel writes the fields in a fixed
 * order, and the nested Creator, exposed as CREATOR, reads them back in that same order.
 */
package app.album2

import android.os.Parcel
import android.os.Parcelable
import app.media2.MediaItem2
import app.media2.MediaType
import java.util.Locale

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so changing a
 * mutable UI flag such as isSelected or position also changes equality and hash.
 */
data class AlbumFileModel(
    override val id: Long = 0,
    var fileName: String = "",
    var albumId: Long = 0,
    override val uri: String = "",
    var originalPath: String = "",
    var originalUri: String = "",
    var importTime: Long = 0,
    var createTime: Long = 0,
    var modifyTime: Long = 0,
    var deleteTime: Long = 0,
    override val mediaType: MediaType = MediaType.IMAGE,
    override val duration: Long = 0,
    var size: Long = 0,
    var isDeleted: Boolean = false,
    var synced: Boolean = false,
    var isCover: Boolean = false,
    var isSelected: Boolean = false,
    var position: Int = 0,
    var isDiskCache: Boolean = false,
    var viewType: Int = 0,
) : MediaItem2(
    id,
    uri,
    mediaType,
    duration
), Parcelable {

    val formattedDuration: String
        /**
         * 转化视频时长
         */
        get() {
            var duration = "0:00"
            try {
                duration = formatTime(this.duration)
            } catch (e: NumberFormatException) {
                // 处理解析过程中的异常
            }
            return duration
        }

    /**
     * 转化图片和视频的大小
     */
    fun formatSize(): String {
        if (size == 0L) {
            return "0B"
        }

        // Sizes of 1,048,576 bytes and up show as megabytes with one decimal, e.g. 2,621,440 →
        // "2.5M", and smaller ones as kilobytes, e.g. 1,536 → "1.5K". The default locale may use a
        // comma as the decimal separator.
        return if (size >= MEGABYTE) {
            String.format(
                Locale.getDefault(),
                "%.1f",
                size.toDouble() / MEGABYTE
            ) + "M"
        } else {
            String.format(
                Locale.getDefault(),
                "%.1f",
                size.toDouble() / 1024
            ) + "K"
        }
    }

    /**
     * 格式化时间
     */
    fun formatTime(time: Long): String {
        // Zero or negative input gives "00:00"; Locale.US keeps the digits ASCII.
        if (time <= 0) {
            return String.format(Locale.US, "%02d:%02d", 0, 0)
        }

        // The input is in milliseconds and integer division drops the remainder, so 65,999 ms → 65
        // s → "01:05".
        val totalSeconds = time / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60

        // Hours are folded into the minute field: 3,725,000 ms → 3,725 s, which is minutes 2 plus
        // hours 1 → "62:05". The minute field can grow past two digits.
        return if (totalSeconds / 3600 > 0) {
            String.format(
                Locale.US,
                "%02d:%02d",
                minutes + (totalSeconds / 3600) * 60,
                seconds
            )
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the read order in createFromParcel exactly, so adding or
        // moving a field means changing both.
        parcel.writeLong(id)
        parcel.writeString(fileName)
        parcel.writeLong(albumId)
        parcel.writeString(uri)
        parcel.writeString(originalPath)
        parcel.writeString(originalUri)
        parcel.writeLong(importTime)
        parcel.writeLong(createTime)
        parcel.writeLong(modifyTime)
        parcel.writeLong(deleteTime)
        // The enum is stored by name and restored with valueOf, which throws for a name the enum
        // lacks.
        parcel.writeString(mediaType.name)
        parcel.writeLong(duration)
        parcel.writeLong(size)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (synced) 1 else 0)
        parcel.writeInt(if (isCover) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(position)
        parcel.writeInt(if (isDiskCache) 1 else 0)
        parcel.writeInt(viewType)
    }

    class Creator : Parcelable.Creator<AlbumFileModel> {
        override fun createFromParcel(parcel: Parcel): AlbumFileModel {
            return AlbumFileModel(
                id = parcel.readLong(),
                fileName = parcel.readString()!!,
                albumId = parcel.readLong(),
                uri = parcel.readString()!!,
                originalPath = parcel.readString()!!,
                originalUri = parcel.readString()!!,
                importTime = parcel.readLong(),
                createTime = parcel.readLong(),
                modifyTime = parcel.readLong(),
                deleteTime = parcel.readLong(),
                mediaType = MediaType.valueOf(parcel.readString()!!),
                duration = parcel.readLong(),
                size = parcel.readLong(),
                isDeleted = parcel.readInt() != 0,
                synced = parcel.readInt() != 0,
                isCover = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0,
                position = parcel.readInt(),
                isDiskCache = parcel.readInt() != 0,
                viewType = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<AlbumFileModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * 格式化大小
         */
        private const val MEGABYTE = 1024 * 1024

        @JvmField
        val CREATOR: Parcelable.Creator<AlbumFileModel> = Creator()
    }
}

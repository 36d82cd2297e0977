/*
 * Holds one album's settings, counts, sort choices and sync data, and lets it travel between
 * Android components as a Parcelable. Equality and hashing cover only the fields up to
 * sortFileName, so two copies that differ only in selection, sync or size data still match in sets
 * and maps. writeToParcel writes all 25 constructor fields in declaration order. AlbumModelCreator
 * reads them back in that same order to rebuild the object.
 */
package album.model

import android.os.Parcel
import android.os.Parcelable

/**
 * AlbumModel
 *
 * 相册数据模型
 */

data class AlbumModel(
    //相册ID
    var albumId: Long = 0,
    //相册名称
    var name: String = "",
    //相册描述
    var describe: String = "",
    //相册封面
    var cover: String = "",
    //相册封面id
    var coverId: Long = 0,
    //相册创建时间
    var createTime: Long = System.currentTimeMillis(),
    //相册修改时间
    var modifyTime: Long = System.currentTimeMillis(),
    //相册图片个数
    var imageCount: Int = 0,
    //相册视频个数
    var videoCount: Int = 0,
    //是否已删除
    val isDeleted: Boolean = false,
    //前一项的id
    var previousId: Long = 0,
    //下一项的id
    var nextId: Long = 0,
    //相册的布局样式
    var layoutType: Int = 0,
    //相册的文件排序方式
    var fileSortType: Int = 0,
    //导入时间排序
    var sortImportTime: Int = 0,
    //创建时间排序
    var sortCreationTime: Int = 0,
    //文件大小排序
    var sortFileSize: Int = 0,
    //文件类型排序
    var sortFileType: Int = 0,
    //文件名排序
    var sortFileName: Int = 0,
    //云端ID
    var cloudId: String = "",
    //上次同步时间
    var lastSyncTime: Long = 0,
    //是否已选择
    var isSelected: Boolean = false,
    //视图类型
    var viewType: Int = 0,
    //相册中图片文件总大小
    var imageSize: Long = 0,
    //相册中视频文件总大小
    var videoSize: Long = 0,
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    // cloudId 及其后的字段不参与相等比较和哈希计算
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // After the class check this cast cannot fail, and it lets the field comparisons below
        // read other's properties directly.
        other as AlbumModel

        if (albumId != other.albumId) return false
        if (name != other.name) return false
        if (describe != other.describe) return false
        if (cover != other.cover) return false
        if (coverId != other.coverId) return false
        if (createTime != other.createTime) return false
        if (modifyTime != other.modifyTime) return false
        if (imageCount != other.imageCount) return false
        if (videoCount != other.videoCount) return false
        if (isDeleted != other.isDeleted) return false
        if (previousId != other.previousId) return false
        if (nextId != other.nextId) return false
        if (layoutType != other.layoutType) return false
        if (fileSortType != other.fileSortType) return false
        if (sortImportTime != other.sortImportTime) return false
        if (sortCreationTime != other.sortCreationTime) return false
        if (sortFileSize != other.sortFileSize) return false
        if (sortFileType != other.sortFileType) return false
        return sortFileName == other.sortFileName
    }

    /**
     * Uses the same field set as equals, so equal objects get equal hashes. Each step multiplies
     * by 31 and adds the next field's hash, and Int overflow simply wraps. For example, albumId 1
     * gives 1, then a name "a" (hash 97) gives 31 * 1 + 97 = 128.
     */
    override fun hashCode(): Int {
        var result = albumId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + describe.hashCode()
        result = 31 * result + cover.hashCode()
        result = 31 * result + coverId.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + modifyTime.hashCode()
        // Int fields are added as their raw value, which is also their own hash.
        result = 31 * result + imageCount
        result = 31 * result + videoCount
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + previousId.hashCode()
        result = 31 * result + nextId.hashCode()
        result = 31 * result + layoutType
        result = 31 * result + fileSortType
        result = 31 * result + sortImportTime
        result = 31 * result + sortCreationTime
        result = 31 * result + sortFileSize
        result = 31 * result + sortFileType
        result = 31 * result + sortFileName
        return result
    }

    /**
     * The write order is a contract with createFromParcel. Adding, removing or reordering a field
     * on one side only would shift every later read onto the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(albumId)
        out.writeString(name)
        out.writeString(describe)
        out.writeString(cover)
        out.writeLong(coverId)
        out.writeLong(createTime)
        out.writeLong(modifyTime)
        out.writeInt(imageCount)
        out.writeInt(videoCount)
        // A Boolean is stored as the Int 1 or 0, and the creator turns any nonzero Int back into
        // true.
        out.writeInt(if (isDeleted) 1 else 0)
        out.writeLong(previousId)
        out.writeLong(nextId)
        out.writeInt(layoutType)
        out.writeInt(fileSortType)
        out.writeInt(sortImportTime)
        out.writeInt(sortCreationTime)
        out.writeInt(sortFileSize)
        out.writeInt(sortFileType)
        out.writeInt(sortFileName)
        // cloudId, like the other String fields, is a non-null Kotlin String. This keeps the
        // creator's readString()!! from meeting null for data written here.
        out.writeString(cloudId)
        out.writeLong(lastSyncTime)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(viewType)
        out.writeLong(imageSize)
        out.writeLong(videoSize)
    }

    /**
     * Each read consumes the next value in the parcel, so the positional constructor arguments
     * must follow writeToParcel's order exactly. They are also passed by position, so a
     * constructor reorder must be mirrored here.
     */
    class AlbumModelCreator : Parcelable.Creator<AlbumModel> {
        override fun createFromParcel(parcel: Parcel): AlbumModel {
            return AlbumModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        /**
         * Supplies a typed array of nulls that the Parcel framework fills when it unparcels arrays
         * of albums.
         */
        override fun newArray(size: Int): Array<AlbumModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlbumModel> = AlbumModelCreator()
    }

}

/*
 * Holds one intruder record: ten fields set only through the constructor, read back through
 * getters, and compared, hashed and printed field by field. Nothing in the class writes to the
 * private vars after construction.
 */
package app.intruder

/**
 * With the defaults, createTime comes from the clock at construction, so two otherwise default
 * records made in different milliseconds are unequal.
 */
class Intruder(

    private var id: Long = 0,
    private var name: String = "",
    private var describe: String = "",
    private var path: String = "",
    private var type: Int = 0,
    private var isNew: Boolean = true,
    // 创建时间
    private var createTime: Long = System.currentTimeMillis(),
    private var modifyTime: Long = 0,
    val isDeleted: Boolean = false,
    private var deletedTime: Long = 0,
) {


    fun getCreateTime() = createTime

    fun getDeletedTime() = deletedTime

    fun getDescribe() = describe

    fun getId() = id

    fun getModifyTime() = modifyTime

    fun getName() = name

    fun getPath() = path

    fun getType() = type

    fun isNew() = isNew


    /**
     * Every field counts, createTime and deletedTime included, so two records with the same id but
     * different timestamps are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Intruder) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (describe != other.describe) return false
        if (path != other.path) return false
        if (type != other.type) return false
        if (isNew != other.isNew) return false
        if (createTime != other.createTime) return false
        if (modifyTime != other.modifyTime) return false
        if (isDeleted != other.isDeleted) return false
        if (deletedTime != other.deletedTime) return false

        return true
    }

    /**
     * Folds the same ten fields as equals, in the same order, multiplying by 31 each step, so
     * equal records always hash alike; type, an Int, is added unchanged.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + describe.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + type
        result = 31 * result + isNew.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + modifyTime.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + deletedTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "Intruder(id=$id, name=$name, describe=$describe, path=$path, type=$type, isNew=$isNew, createTime=$createTime, modifyTime=$modifyTime, isDeleted=$isDeleted, deletedTime=$deletedTime)"
    }
}

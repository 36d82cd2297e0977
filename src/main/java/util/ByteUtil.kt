package util

/**
 * Big-endian conversion between numbers and the byte fields of the Wi-Fi transfer frames.
 */
object ByteUtil {

    fun bytesToInt(bytes: ByteArray): Int {
        var value = 0
        for (b in bytes) {
            value = (value shl 8) or (b.toInt() and 0xFF)
        }
        return value
    }

    fun bytesToLong(bytes: ByteArray): Long {
        var value = 0L
        for (b in bytes) {
            value = (value shl 8) or (b.toLong() and 0xFF)
        }
        return value
    }

    /** The low size bytes of value, most significant first. */
    fun toBytes(value: Long, size: Int): ByteArray {
        val bytes = ByteArray(size)
        var v = value
        for (i in size - 1 downTo 0) {
            bytes[i] = (v and 0xFF).toByte()
            v = v ushr 8
        }
        return bytes
    }
}

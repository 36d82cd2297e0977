package storage

import android.content.Context
import java.util.Locale

object StorageUtils {

    /**
     * Space of the volume that holds the app's files: the bytes in use and the bytes still
     * available.
     */
    fun getStorageSpace(context: Context): Pair<Long, Long> {
        val dir = context.filesDir
        val total = dir.totalSpace
        val available = dir.usableSpace
        return Pair(total - available, available)
    }

    /**
     * A byte count in the largest unit that keeps it at 1 or more, with the given number of
     * decimals, e.g. 1536 gives "1.5 KB". si counts 1000 bytes to the kilobyte instead of 1024.
     */
    fun formatSize(size: Long, si: Boolean, decimals: Int): String {
        val unit = if (si) 1000.0 else 1024.0
        val units = arrayOf("B", "KB", "MB", "GB", "TB", "PB")
        var value = size.toDouble()
        var index = 0
        while (value >= unit && index < units.size - 1) {
            value /= unit
            index++
        }
        if (index == 0) return "$size B"
        return String.format(Locale.getDefault(), "%.${decimals}f %s", value, units[index])
    }
}

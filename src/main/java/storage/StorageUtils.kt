package storage

import android.content.Context
import android.os.StatFs
import java.util.Locale

/**
 * Space on the volume that holds the app's files.
 */
object StorageUtils {

    /** (used bytes, available bytes) of the volume holding the app's files dir. */
    fun getStorageSpace(context: Context): Pair<Long, Long> {
        val stat = StatFs(context.filesDir.absolutePath)
        val total = stat.totalBytes
        val available = stat.availableBytes
        return Pair(total - available, available)
    }

    /**
     * A size for display, e.g. 1536 gives "1.5 KB" with one decimal. si counts in 1000s (kB, MB),
     * otherwise in 1024s.
     */
    fun formatSize(size: Long, si: Boolean, decimals: Int): String {
        val unit = if (si) 1000.0 else 1024.0
        val units = if (si) arrayOf("B", "kB", "MB", "GB", "TB") else arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var i = 0
        while (value >= unit && i < units.size - 1) {
            value /= unit
            i++
        }
        if (i == 0) return "$size ${units[0]}"
        return String.format(Locale.getDefault(), "%.${decimals}f %s", value, units[i])
    }
}

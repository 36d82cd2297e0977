package app.gallery

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.InputStream

/**
 * Opens a media path for reading: a content uri through the content resolver, a file uri or a
 * plain path as a file. Without a context only file uris and plain paths can be opened.
 */
object HttpModel {
    fun openInputStream(path: String, context: Context?): InputStream? = runCatching {
        when {
            path.startsWith("file://") -> File(MediaStoreUtil.toFilePath(path)).inputStream()
            path.contains("://") -> context!!.contentResolver.openInputStream(Uri.parse(path))
            else -> File(path).inputStream()
        }
    }.getOrNull()
}

package app.gallery

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.InputStream

/** Opens a media path for reading: a uri through the content resolver, a plain path as a file. */
object HttpModel {
    fun openInputStream(path: String, context: Context): InputStream? = runCatching {
        if (path.contains("://")) context.contentResolver.openInputStream(Uri.parse(path))
        else File(path).inputStream()
    }.getOrNull()
}

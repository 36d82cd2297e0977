package util

import android.net.Uri
import app.gallery.MediaStoreUtil
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * Paths and names of the files the app keeps in its own storage.
 */
object FileUtils {

    /**
     * The file path behind a stored uri: "file://" uris (as Uri.fromFile writes them) give their
     * path, plain paths are returned as they are.
     */
    fun getFilePath(uri: String): String =
        if (uri.startsWith("file://")) Uri.parse(uri).path ?: MediaStoreUtil.toFilePath(uri) else uri

    /**
     * The extension with its dot, taken from the last path segment of a name, path or url:
     * "a/b.c.jpg?x=1" gives ".jpg". Empty when there is none.
     */
    fun getExtension(nameOrUrl: String): String {
        val name = nameOrUrl.substringBefore('?').substringBefore('#').substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        return if (dot >= 0) name.substring(dot) else ""
    }

    /** Makes sure dir is a directory, creating it and its parents when missing. */
    fun prepareDirectory(dir: File) {
        if (dir.isFile) dir.delete()
        if (!dir.exists()) dir.mkdirs()
    }
}

/**
 * Copies this stream into out, calling onProgress with the bytes copied so far after each block;
 * the copy stops early once onProgress returns true. Returns the bytes copied. Neither stream is
 * closed.
 */
fun InputStream.copyWithProgress(out: OutputStream, onProgress: (Long) -> Boolean): Long {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var copied = 0L
    while (true) {
        val read = read(buffer)
        if (read < 0) break
        out.write(buffer, 0, read)
        copied += read
        if (onProgress(copied)) break
    }
    return copied
}

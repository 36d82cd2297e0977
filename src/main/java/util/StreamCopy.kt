package util

import java.io.InputStream
import java.io.OutputStream

/**
 * Copies this stream into [out] buffer by buffer. After each buffer [onProgress] gets the bytes
 * copied so far; when it returns true the copy stops there. Returns the bytes copied.
 */
fun InputStream.copyWithProgress(out: OutputStream, onProgress: (Long) -> Boolean): Long {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var copied = 0L
    var read = read(buffer)
    while (read >= 0) {
        out.write(buffer, 0, read)
        copied += read
        if (onProgress(copied)) {
            break
        }
        read = read(buffer)
    }
    return copied
}

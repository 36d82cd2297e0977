/*
 * Wraps MediaStore and java.io.File calls for saving, locating and removing gallery images and
 * videos in shared storage under DCIM. The insert helpers create a MediaStore row and return its
 * Uri with the insert time in seconds, so callers can then write the bytes through that Uri. On
 * Android Q and later the row gets a RELATIVE_PATH; before Q it gets an absolute DATA path.
 * getFilePath turns a Uri back into a filesystem path for the delete helpers. The name helpers
 * feed uniqueFileName, and openInputStream accepts content, file or plain paths.
 */
package app.gallery

import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope

/**
 * Only the companion object carries behaviour, so the methods are called through the class name
 * without an instance.
 */
abstract class MediaStoreUtil {

    companion object Helper {
        private val scope: CoroutineScope = CoroutineScope(EmptyCoroutineContext)

        /**
         * Does nothing when getFilePath yields an empty string, for example when the row has no
         * readable DATA column.
         */
        fun deleteMediaFile(context: Context, uri: Uri) {
            val filePath = getFilePath(context, uri)
            if (filePath.isNotEmpty()) {
                val file = File("/storage/emulated/0/1")
                var moved = false
                try {
                    // Move the file to a fixed path, drop its MediaStore row, then delete the moved file
                    moved = File(filePath).renameTo(file)
                    context.contentResolver.delete(uri, null, null)
                    file.delete()
                }catch (t: Exception){
                    // If the rename succeeded but a later step threw, the file is moved back so it
                    // stays at its original path.
                    if (moved) file.renameTo(File(filePath))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && t is RecoverableSecurityException){
                        t.printStackTrace()
                    }else{
                        t.printStackTrace()
                    }
                }
            }
        }

        fun insertImage(contentResolver: ContentResolver,fileName: String,
                        suffix: String  = "jpeg",dcimPath: String = "Camera",unique: Boolean = false): Pair<Uri?,Long>
        {
            var fileName = fileName
            if (unique) {
                // uniqueFileName checks only files on disk in DCIM/dcimPath, not MediaStore rows.
                fileName = uniqueFileName(fileName, dcimPath)
            }
            // Stored in seconds, so DATE_TAKEN below, which MediaStore keeps in milliseconds,
            // needs the factor of 1000.
            val current = System.currentTimeMillis() / 1000
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    // From Q on, MediaStore places the file under this volume-relative folder,
                    // such as "DCIM/Camera/", so no directory is created here.
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + dcimPath + "/")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/$suffix")
                    put(MediaStore.Images.Media.DATE_ADDED, current) // unix seconds
                    put(MediaStore.Images.Media.DATE_TAKEN, current * 1000)
                }
                val insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // insertUri is null if the provider rejects the insert, but the second value is
                // the timestamp either way.
                return insertUri to current
            } else {
                // Before Q the row names an absolute file path, so the target directory is created
                // first.
                val fileDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), dcimPath)
                if (!fileDir.exists()) {
                    fileDir.mkdirs()
                }
                val file = File(fileDir, fileName)
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.DATA, file.absolutePath)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/$suffix")
                    put(MediaStore.Images.Media.DATE_ADDED, current)
                    put(MediaStore.Images.Media.DATE_MODIFIED, current)
                }
                val insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                return insertUri to current
            }
        }

        fun insertVideo(contentResolver: ContentResolver,fileName: String,
                        suffix: String  = "mp4",dcimPath: String = "Camera",unique: Boolean = false): Pair<Uri?,Long>
        {
            var fileName = fileName
            if (unique) {
                fileName = uniqueFileName(fileName, dcimPath)
            }
            val current = System.currentTimeMillis() / 1000
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Video.Media.TITLE, fileName)
                    put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                    // The Images.Media constants for RELATIVE_PATH, DATE_TAKEN and DATA name the
                    // shared MediaColumns columns, so they apply to the video table as well.
                    put(MediaStore.Images.Media.RELATIVE_PATH,Environment.DIRECTORY_DCIM + "/" + dcimPath + "/")
                    put(MediaStore.Video.Media.MIME_TYPE, "video/$suffix")
                    put(MediaStore.Video.Media.DATE_ADDED,current)
                    put(MediaStore.Images.Media.DATE_TAKEN, current * 1000)
                }
                val insertUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                return insertUri to current
            } else {
                val fileDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), dcimPath)
                if (!fileDir.exists()) {
                    fileDir.mkdirs()
                }

                val file = File(fileDir, fileName)

                val values = ContentValues().apply {
                    put(MediaStore.Video.Media.TITLE, fileName)
                    put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.DATA, file.absolutePath)
                    put(MediaStore.Video.Media.MIME_TYPE, "video/$suffix")
                    put(MediaStore.Video.Media.DATE_ADDED,System.currentTimeMillis()/1000)
                }

                val insertUri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)

                return insertUri to current
            }
        }

        /**
         * A missing directory counts as already deleted (true), and a path that is a plain file
         * gives false.
         */
        fun deleteRecursively(directory: File): Boolean{
            if (!directory.exists()) return true
            if (!directory.isDirectory) return false

            directory.listFiles()?.forEach { child ->
                if (child.isDirectory) {
                    // Subdirectories are emptied depth-first. If any child stays behind, the final
                    // delete of this directory fails because the directory is not empty.
                    deleteRecursively(child)
                } else if (!child.delete()) {
                    // Stops at the first file that cannot be deleted and leaves the remaining
                    // siblings in place.
                    return false
                }
            }
            return directory.delete()
        }

        /**
         * Removes only the file on disk and does not touch the MediaStore row.
         */
        fun deleteFileAtUri(context: Context, uri: Uri) {
            val filePath = getFilePath(context, uri)
            if (filePath != null) {
                try {
                    val file = File(filePath)
                    file.delete()
                }catch (t: Exception){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && t is RecoverableSecurityException){
                        t.printStackTrace()
                    }else{
                        t.printStackTrace()
                    }
                }
            }
        }

        /**
         * With "IMG.jpg" and "IMG(1).jpg" already present, count reaches 2 and the method returns
         * "IMG(2).jpg".
         */
        fun uniqueFileName(fileName: String,dcimPath: String): String{
            val fileDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), dcimPath).absoluteFile
            val base = getBaseName(fileName)
            val extension = getExtension(fileName)
            var count = 0
            while (true){
                // The extension from getExtension keeps its leading dot, so the counter lands
                // before it.
                val name = if (count == 0) fileName else "$base($count)$extension"
                val file = File(fileDir, name)
                if (!file.exists()) {
                    return name
                }
                count++
            }
        }

        /**
         * Tries a plain file first, then opens the string as a content Uri. Any exception,
         * including the !! on a null descriptor, makes it false.
         */
        fun pathExists(path: String, context: Context): Boolean {
            return File(path).exists() || runCatching {
                context.contentResolver.openFileDescriptor(Uri.parse(path), "r")!!.use {
                    true
                }
            }.getOrNull() == true
        }

        /**
         * Reads only the DATA column. The DISPLAY_NAME column is projected but never read.
         */
        fun getFilePath(context: Context, uri: Uri): String{
            var path = ""
            val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME)
            val cursor = context.contentResolver.query(uri, projection, null, null, null)
            if (cursor != null) {
                // The result is not checked. On an empty cursor, a missing column (index -1) or a
                // null value, the read throws inside the try and path stays empty.
                cursor.moveToFirst()
                try{
                    val columnIndex = cursor.getColumnIndex(projection[0])
                    path = cursor.getString(columnIndex)
                }catch (ignored: Exception){

                }finally {
                    // Closing in finally releases the cursor even when the read fails.
                    cursor.close()
                }
            }
            return path
        }

        /**
         * "/sdcard/DCIM/b.jpg" first loses everything up to the last slash, giving "b.jpg", then
         * loses the extension, giving "b".
         */
        fun getBaseName(filePathOrName: String): String{
            var string = filePathOrName
            val slash = string.lastIndexOf('/')
            if (slash >= 0){
                string = string.substring(slash + 1)
            }
            // The split is at the last dot, so "a.tar.gz" gives base "a.tar" and extension ".gz".
            val dot = string.lastIndexOf('.')
            if (dot >= 0){
                string = string.substring(0,dot)
            }
            return string
        }

        /**
         * Unlike getBaseName, this does not strip the directory part first. A name with no dot
         * gives an empty string, and "b.jpg" gives ".jpg" with the dot included.
         */
        fun getExtension(filePathOrName: String): String{
            var string = ""
            val dot = filePathOrName.lastIndexOf('.')
            if (dot >= 0){
                string = filePathOrName.substring(dot)
            }
            return string
        }

        /**
         * A content Uri needs a non-null context. A null context or any open failure returns null
         * instead of throwing.
         */
        fun openInputStream(path: String, context: Context?): InputStream? = runCatching {
            when {
                path.startsWith("content://") -> context!!.contentResolver.openInputStream(Uri.parse(path))
                path.startsWith("file://") -> FileInputStream(toFilePath(path))
                else -> FileInputStream(path)
            }
        }.getOrNull()
        fun toFilePath(uriStr: String) = uriStr
            .replace("file://", "").let { if (File(it).exists()) it else it.replace("%20", " ") }
    }
}

/*
 * Downloads web images over HTTP, either into app-private storage as entries of a dedicated
 * browser album, or into an external cache file for sharing. saveImage finds that album by a fixed
 * id or builds it via buildWebAlbum. buildWebAlbum uses sortAlbumChain to find where to splice the
 * new album into the previous/next linked album order. saveImage then records an AlbumFile row,
 * streams the bytes, and updates size, cover and count. shareImage only streams to a cache file
 * and hands back its path. Both downloads poll a caller-supplied stop flag and the cleared flag
 * set in onCleared, and report results on the main thread.
 */
package com.rallevex.gallery.ui.web

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.album.data.Album
import com.rallevex.gallery.ui.albumfile.data.AlbumFile
import album.model.AlbumMapper
import album.model.AlbumModel
import app.album.AlbumFileRepository
import app.repository.AlbumRepository
import app.gallery.MediaStoreUtil
import util.copyWithProgress
import app.media2.MediaItem2
import app.media2.MediaType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.adapter.IntruderItem
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WebImageSaveViewModel(
    private val repository: AlbumRepository,
    private val albumFileRepository: AlbumFileRepository,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Set by onCleared and read inside both copy loops, so a download still running on
     * Dispatchers.Default ends its copy when the ViewModel goes away.
     */
    private var cleared: Boolean = false

    private fun internalFile(url: String, time: Long): File {
        // Saved images live directly in the app's private filesDir, named by buildFileName.
        return File(getApplication<Application>().filesDir, buildFileName(url, time))
    }

    private fun externalCacheFile(url: String, time: Long): File {
        // Falls back to a hardcoded external path built from the package name when
        // getExternalFilesDir returns null.
        val baseDir = getApplication<Application>().getExternalFilesDir(null) ?: File(
            "/storage/emulated/0/Android/data/" + getApplication<Application>().packageName + "/files"
        )
        val cacheDir = File(baseDir, "webImageCache")
        // The cache folder is wiped on every call, so only the file from the latest share remains;
        // mkdir then recreates it.
        MediaStoreUtil.deleteRecursively(cacheDir)
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }
        return File(cacheDir, buildFileName(url, time))
    }

    // Orders the albums by following the previous/next links, starting from the first album.
    private fun sortAlbumChain(list: List<Album>): List<IntruderItem<*>> {
        if (list.isEmpty()) {
            return ArrayList()
        }
        val sorted: MutableList<IntruderItem<*>> = ArrayList()
        val remaining = list.map { IntruderItem(AlbumMapper.toModel(it)) }.toMutableList()
        // Starts from whatever album comes first in the input and grows the chain outward in both
        // directions; previousId and nextId are the links still to follow at each end.
        var previousId = (remaining[0].value as AlbumModel).previousId
        var nextId = (remaining[0].value as AlbumModel).nextId
        sorted.add(remaining[0])
        remaining.removeAt(0)
        // Each pass either moves an album from remaining into sorted or sets a link to 0, so the
        // loop ends. Example: input [B(prev A, next C), A(prev 0, next B), C(prev B, next 0)]
        // starts with B. One pass prepends A and appends C, both links become 0, and the result is
        // A, B, C.
        while (previousId != 0L || nextId != 0L) {
            var foundPrevious = false
            if (previousId != 0L) {
                // Searches from the end of remaining, so with duplicate albumIds the last match is
                // taken.
                for (index in remaining.size - 1 downTo 0) {
                    if ((remaining[index].value as AlbumModel).albumId == previousId) {
                        previousId = (remaining[index].value as AlbumModel).previousId
                        sorted.add(0, remaining[index])
                        remaining.removeAt(index)
                        foundPrevious = true
                        break
                    }
                }
            }
            if (!foundPrevious) {
                // A link to an album not in the list ends that side of the chain.
                previousId = 0L
            }
            var foundNext = false
            if (nextId != 0L) {
                for (index in remaining.size - 1 downTo 0) {
                    if ((remaining[index].value as AlbumModel).albumId == nextId) {
                        nextId = (remaining[index].value as AlbumModel).nextId
                        sorted.add(remaining[index])
                        remaining.removeAt(index)
                        foundNext = true
                        break
                    }
                }
            }
            if (!foundNext) {
                nextId = 0L
            }
        }
        // Albums not reachable through the links keep their input order after the chain.
        for (item in remaining) {
            sorted.add(item)
        }
        return sorted
    }

    private fun buildFileName(url: String, time: Long): String {
        val builder = StringBuilder()
        // The name is the millisecond timestamp in a fixed US-locale pattern, so two saves in the
        // same millisecond get the same name.
        builder.append(SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date(time)))
        val extension = MediaStoreUtil.getExtension(url)
        // Any extension from getExtension longer than four characters is replaced by .jpeg.
        return builder.append(if (extension.length > 4) ".jpeg" else extension).toString()
    }

    // Creates the browser album and links it between the first and the second album of the chain.
    private fun buildWebAlbum(): Album? {
        // Fetches all albums and orders them to learn which two currently head the chain.
        val sortedList = sortAlbumChain(repository.getAllAlbums())
        val firstModel = if (sortedList.isNotEmpty()) (sortedList[0].value as AlbumModel) else null
        val secondModel =
            if (sortedList.isNotEmpty() && sortedList.size > 1) (sortedList[1].value as AlbumModel) else null
        val name = getApplication<Application>().getString(R.string.web_browser_album)
        // The new album points back to the first album and forward to the second. With no albums
        // both links are 0, and with one album only previousId is set. Its id is the same fixed
        // value saveImage looks up.
        val album = Album(
            10_000_001L,
            name,
            previousId = firstModel?.albumId ?: 0L,
            nextId = secondModel?.albumId ?: 0L
        )
        val insertedId = repository.insert(album)
        // Neighbours are relinked only when insert returns a non-negative id, and they point at
        // that returned id rather than the constructed one.
        if (insertedId >= 0) {
            if (firstModel != null) {
                val firstAlbum = AlbumMapper.toAlbum(firstModel)
                firstAlbum.nextId = insertedId
                repository.update(firstAlbum)
            }
            if (secondModel != null) {
                val secondAlbum = AlbumMapper.toAlbum(secondModel)
                secondAlbum.previousId = insertedId
                repository.update(secondAlbum)
            }
            return album
        }
        // Null makes saveImage report failure without downloading.
        return null
    }

    override fun onCleared() {
        super.onCleared()
        cleared = true
    }

    fun saveImage(
        model: MediaItem2,
        setCallStop: (() -> Unit) -> Unit,
        progressCallback: CallbackHolder.() -> Unit
    ) {
        // The caller receives, through setCallStop, a function that flips this local flag; the
        // copy loop polls it.
        var stop: Boolean = false
        setCallStop.invoke(fun() {
            stop = true
        })
        val callbackHolder: CallbackHolder = CallbackHolder()
        // The caller registers its progress and completion callbacks on the holder here, before
        // any are invoked; an initial 0.01 progress is then reported synchronously on the calling
        // thread.
        progressCallback.invoke(callbackHolder)
        callbackHolder.getProgressCallback()?.invoke(0.01)
        viewModelScope.launch(Dispatchers.Default) {
            // Reuses the browser album by its fixed id, or creates it on first use.
            val album: Album? = repository.getAlbumById(10_000_001L) ?: buildWebAlbum()
            if (album == null) {
                withContext(Dispatchers.Main.immediate) {
                    callbackHolder.getCompleteCallback()?.invoke(false)
                }
                return@launch
            }
            var fileId: Long = 0L
            var file: File? = null
            var connection: HttpURLConnection? = null
            try {
                try {
                    val currentTimeMillis = System.currentTimeMillis()
                    val imageFile = internalFile(model.path, currentTimeMillis)
                    file = imageFile
                    val albumFile = AlbumFile(
                        0L,
                        imageFile.name,
                        album.id,
                        Uri.fromFile(imageFile).toString(),
                        "",
                        "",
                        currentTimeMillis,
                        currentTimeMillis,
                        0L,
                        0L,
                        MediaType.IMAGE.ordinal,
                        0L,
                        0L
                    )
                    // Inserts the database row before downloading so its id is known for cleanup;
                    // size stays 0 until the copy finishes.
                    val insertedId: Long = albumFileRepository.insertAlbumFile(albumFile)
                    fileId = insertedId
                    FileOutputStream(imageFile).use { stream ->
                        val httpURLConnection = URL(model.path).openConnection() as HttpURLConnection
                        connection = httpURLConnection
                        httpURLConnection.doInput = true
                        httpURLConnection.connectTimeout = 5000
                        httpURLConnection.readTimeout = 5000
                        val inputStream = httpURLConnection.inputStream
                        val contentLength = httpURLConnection.contentLength
                        val startTime = System.currentTimeMillis()
                        var ticks = 0
                        // Reports progress at most every 20 ms; returning true stops the copy
                        inputStream.copyWithProgress(stream) { read: Long ->
                            if (System.currentTimeMillis() - startTime > ticks * 20) {
                                // Reports fire while elapsed ms exceeds ticks*20. For a first
                                // chunk arriving at 50 ms, it and the next two chunks each report,
                                // passing thresholds 0, 20 and 40, before the 60 ms threshold
                                // holds further reports back.
                                ticks++
                                viewModelScope.launch(Dispatchers.Main) {
                                    // contentLength is -1 when the server sends no length, so no
                                    // fraction is reported then; each report is posted to Main as
                                    // its own coroutine.
                                    if (contentLength > 0) {
                                        callbackHolder.getProgressCallback()
                                            ?.invoke(read.toDouble() / contentLength)
                                    }
                                }
                            }
                            stop || cleared
                        }
                        runCatching { inputStream.close() }
                        // Throwing here sends a stopped copy through the catch block, which
                        // deletes the partial file and row.
                        if (stop || cleared) {
                            throw Exception("取消保存")
                        }
                    }
                    // Sets the generated id on the object so updateFile targets the inserted row,
                    // then stores the final byte size.
                    albumFile.id = insertedId
                    albumFile.size = imageFile.length()
                    albumFileRepository.updateFile(albumFile)
                    if (album.cover.isEmpty()) {
                        album.cover = albumFile.uri
                    }
                    // The album object was loaded or built before the download; the first saved
                    // image becomes its cover if none is set.
                    album.imageCount = album.imageCount + 1
                    repository.update(album)
                    withContext(Dispatchers.Main.immediate) {
                        callbackHolder.getProgressCallback()?.invoke(1.0)
                    }
                    // Keeps the 1.0 progress visible for 600 ms before completion is reported.
                    delay(600)
                    withContext(Dispatchers.Main.immediate) {
                        callbackHolder.getCompleteCallback()?.invoke(true)
                    }
                } catch (exception: Exception) {
                    // Coroutine cancellation is rethrown so viewModelScope cancellation
                    // propagates; no callback runs then, though finally still disconnects.
                    if (exception is CancellationException) throw exception
                    exception.printStackTrace()
                    if (file != null && file.exists()) {
                        file.delete()
                    }
                    // fileId is still 0 if failure happened before the row insert.
                    albumFileRepository.delete(fileId)
                    withContext(Dispatchers.Main.immediate) {
                        callbackHolder.getCompleteCallback()?.invoke(false)
                    }
                }
            } finally {
                // Runs on success, failure and cancellation; connection is null if the connection
                // was never opened.
                runCatching { connection?.disconnect() }
            }
        }
    }

    fun shareImage(
        model: MediaItem2,
        setCallStop: (() -> Unit) -> Unit,
        callback: (String) -> Unit
    ) {
        var stop: Boolean = false
        setCallStop.invoke(fun() {
            stop = true
        })
        viewModelScope.launch(Dispatchers.Default) {
            var file: File? = null
            var connection: HttpURLConnection? = null
            try {
                try {
                    // Shares download into the external cache folder without any database row or
                    // progress reporting.
                    val cacheFile = externalCacheFile(model.path, System.currentTimeMillis())
                    file = cacheFile
                    FileOutputStream(cacheFile).use { stream ->
                        val httpURLConnection = URL(model.path).openConnection() as HttpURLConnection
                        connection = httpURLConnection
                        httpURLConnection.doInput = true
                        httpURLConnection.connectTimeout = 5000
                        httpURLConnection.readTimeout = 5000
                        val inputStream = httpURLConnection.inputStream
                        inputStream.copyWithProgress(stream) { _: Long ->
                            stop || cleared
                        }
                        runCatching { inputStream.close() }
                        if (stop || cleared) {
                            throw Exception("取消分享")
                        }
                    }
                    // Returns the absolute path on the main thread; each failure or stop path
                    // passes an empty string instead.
                    withContext(Dispatchers.Main.immediate) { callback.invoke(cacheFile.absolutePath) }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    if (file != null && file.exists()) {
                        file.delete()
                    }
                    withContext(Dispatchers.Main.immediate) { callback.invoke("") }
                }
            } finally {
                runCatching { connection?.disconnect() }
            }
        }
    }

    /**
     * Passed as the receiver of saveImage's progressCallback, so the caller sets callbacks inside
     * that lambda; unset callbacks stay null and are skipped by the ?. calls.
     */
    inner class CallbackHolder {
        private var progress: ((Double) -> Unit)? = null
        private var complete: ((Boolean) -> Unit)? = null

        fun getCompleteCallback(): ((Boolean) -> Unit)? {
            return complete
        }

        fun getProgressCallback(): ((Double) -> Unit)? {
            return progress
        }

        fun setCompleteCallback(complete: (Boolean) -> Unit) {
            this.complete = complete
        }

        fun setProgressCallback(progress: (Double) -> Unit) {
            this.progress = progress
        }
    }
}

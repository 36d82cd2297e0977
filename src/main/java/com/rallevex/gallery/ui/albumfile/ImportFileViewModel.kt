/*
 * Copies the given media into private temp files under the app's files directory and records each
 * one as an album file through the repository, reporting progress and a final summary through
 * listeners the caller registers. importFiles works on a background coroutine: for each item it
 * inserts a row, streams the content into the temp file with throttled progress updates, then
 * updates the row with its id, size and import time. A failure or a stop deletes that item's temp
 * file and row. Stopping uses the stopped flag, set by the function passed to setCallStop, and the
 * cancelled flag, set in onCleared. The other public methods pass local media to the content
 * resolver or MediaStoreUtil and then call back on the main thread.
 */
package com.rallevex.gallery.ui.albumfile

import app.ad.AdHolder
import album.model.AlbumModel
import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.crypto.BillingManager
import com.rallevex.gallery.App
import com.rallevex.gallery.ui.albumfile.data.AlbumFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.rallevex.media.model.MediaModel
import app.media2.MediaType
import app.album.AlbumFileRepository
import app.gallery.MediaStoreUtil
import util.copyWithProgress

class ImportFileViewModel(
    private val repository: AlbumFileRepository,
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    /**
     * Holds the listeners the caller assigns inside importFiles' progressCallback lambda. The
     * setters are private, so only the on* methods can assign them. complete receives the success
     * count, image count, video count, inserted ids and whether every item succeeded.
     */
    inner class Callbacks {
        var complete: ((Int, Int, Int, ArrayList<Long>, Boolean) -> Unit)? = null
            private set
        var progress: ((Int, String) -> Unit)? = null
            private set
        var progressDetail: ((Long) -> Unit)? = null
            private set

        fun onComplete(complete: (Int, Int, Int, ArrayList<Long>, Boolean) -> Unit) {
            this.complete = complete
        }

        fun onProgress(progress: (Int, String) -> Unit) {
            this.progress = progress
        }

        fun onProgressDetail(progress2: (Long) -> Unit) {
            this.progressDetail = progress2
        }
    }

    /**
     * Read from the saved-state key "album"; when it is null, importFiles skips every item and
     * reports zero successes.
     */
    private val album: AlbumModel? = savedStateHandle["album"]

    /**
     * Becomes true only in onCleared; importFiles checks it between items and inside the copy
     * loop.
     */
    private var cancelled: Boolean = false

    @Throws(IOException::class)
    private fun createTempFile(prefix: String, suffix: String?): File {
        return File.createTempFile(
            prefix, suffix,
            getApplication<Application>().filesDir
        )
    }

    /**
     * How long to wait for the pop-up native ad before reporting completion.
     */
    private fun getAdWaitTime(): Long {
        // A wait is needed only when native ads in pop-ups are enabled and the user is not VIP:
        // 5000 ms if no ad view exists yet, 1000 ms if the view exists but has not loaded,
        // otherwise 0.
        val nativeAdInPopUps = (getApplication<Application>() as App).adParameter.nativeAdInPopUps
        var waitTime = 0L
        if (nativeAdInPopUps && !BillingManager.isVip()) {
            val adHolder: AdHolder? =
                (getApplication<Application>() as App).adParameter.nativeAdInPopUpsView.value
            if (adHolder?.getAdView() == null) {
                waitTime = 5000L
            } else if (!adHolder.isLoaded) {
                waitTime = 1000L
            }
        }
        return waitTime
    }

    /**
     * Polls [condition] every 100 ms for at most [timeout] ms; once it holds, no further delay is made.
     */
    suspend fun waitForCondition(timeout: Long, condition: () -> Boolean) {
        val interval = 100L
        // With timeout 5000, times is 50: the loop makes 51 checks with up to 50 delays, about 5
        // s. With timeout 0 it makes a single check and no delay.
        val times = (timeout / 100L).toInt()
        repeat(times + 1) {
            if (!condition() && it != times) {
                delay(interval)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // A running importFiles loop sees this at its next check and stops without importing
        // further items.
        cancelled = true
    }

    /**
     * Only items marked isLocal are passed to the resolver, and each delete failure is swallowed
     * by runCatching. The callback runs on the main thread after all of them.
     */
    fun deleteMedias(medias: ArrayList<MediaModel>, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            val contentResolver = getApplication<Application>().contentResolver
            for (media in medias.filter { it.isLocal }) {
                Uri.parse(media.uri)?.let { uri ->
                    runCatching {
                        contentResolver.delete(uri, null, null)
                    }
                }
            }
            withContext(Dispatchers.Main.immediate) { callback() }
        }
    }

    /**
     * Passes the parsed uri to MediaStoreUtil.deleteMediaFile off the main thread, then invokes
     * callback on the main thread.
     */
    fun importUri(uri: String, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            Uri.parse(uri)?.let {
                MediaStoreUtil.deleteMediaFile(getApplication<Application>(), it)
            }
            withContext(Dispatchers.Main.immediate) {
                callback()
            }
        }
    }

    /**
     * Calls MediaStoreUtil.deleteMediaFile for each local item in turn, then invokes callback once
     * on the main thread.
     */
    fun importMedias(medias: ArrayList<MediaModel>, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            medias.filter { it.isLocal }.forEach { media ->
                Uri.parse(media.uri)?.let {
                    MediaStoreUtil.deleteMediaFile(
                        getApplication<Application>(),
                        it
                    )
                }
            }
            withContext(Dispatchers.Main.immediate) { callback() }
        }
    }

    fun getAlbum(): AlbumModel? {
        return album
    }

    /**
     * 导入文件
     */
    fun importFiles(
        medias: ArrayList<MediaModel>,
        skipWait: Boolean,
        setCallStop: (() -> Unit) -> Unit,
        progressCallback: Callbacks.() -> Unit
    ) {
        val callbacks = Callbacks()
        // The listeners are configured synchronously, before the coroutine starts, so they are in
        // place before any progress is reported.
        progressCallback(callbacks)
        viewModelScope.launch(Dispatchers.Default) {
            val mediaIdList: java.util.ArrayList<Long> = java.util.ArrayList<Long>()
            var success = 0
            var images = 0
            var videos = 0
            var stopped = false
            for (mediaItem in medias) {
                // 重置已导入标记
                mediaItem.isImported = false
                if (stopped || cancelled) {
                    continue
                }

                val originFilePath =
                    MediaStoreUtil.getFilePath(
                        getApplication<Application>(),
                        Uri.parse(mediaItem.uri)
                    )

                // Items skipped here are not counted, so the final all-succeeded flag becomes
                // false.
                if (originFilePath == null || getAlbum() == null) {
                    continue
                }
                val originFile = File(originFilePath) // 原文件
                var albumFileId = 0L
                var tmpFile: File? = null

                try {
                    val fileName = originFile.name

                    // The current time in milliseconds is the name prefix and the original file's
                    // extension is the suffix.
                    tmpFile = createTempFile(
                        System.currentTimeMillis().toString(),
                        MediaStoreUtil.getExtension(fileName)
                    )
                    // The row is inserted before copying, pointing at the temp file. Its id 0 is
                    // replaced by the id the insert returns, and its import time stays 0 until the
                    // update after the copy.
                    val albumFile = AlbumFile(
                        0L,
                        originFile.name,
                        getAlbum()!!.albumId,
                        Uri.fromFile(tmpFile).toString(),
                        originFilePath,
                        mediaItem.uri,
                        0L,
                        mediaItem.createTime,
                        0L,
                        0L,
                        mediaItem.mediaType.ordinal,
                        mediaItem.duration,
                        originFile.length()
                    )
                    albumFileId = repository.insertAlbumFile(albumFile)
                    FileOutputStream(tmpFile).use { outputStream ->
                        val inputStream = getApplication<Application>().contentResolver.openInputStream(
                            Uri.parse(mediaItem.uri)
                        )!!
                        // Hands the caller a stop function for the current item. Closing the
                        // stream from outside interrupts a blocking read. The function is
                        // re-registered for every item.
                        setCallStop {
                            stopped = true
                            runCatching { inputStream.close() }
                        }
                        val startTime = System.currentTimeMillis()
                        var progressCount = 0
                        inputStream.use { it.copyWithProgress(outputStream) { copied ->
                            // Throttle progress updates to the main thread
                            if (System.currentTimeMillis() - startTime > progressCount * 20) {
                                progressCount++
                                viewModelScope.launch(Dispatchers.Main) {
                                    val length = originFile.length()
                                    if (length > 0L) {
                                        callbacks.progressDetail?.invoke(copied * 10000 / length)
                                    }
                                }
                            }
                            // The lambda's result is true once a stop or cancellation has been
                            // requested.
                            stopped || cancelled
                        } }
                        runCatching { inputStream.close() }
                        if (stopped || cancelled) {
                            // Throwing sends a stopped copy into the catch block, which removes
                            // the temp file and the row without counting the item.
                            throw Exception("取消导入")
                        }
                    }

                    albumFile.id = albumFileId
                    // Keeps the original file's length, falling back to the copied temp file's
                    // length when that was 0.
                    albumFile.size = if (albumFile.size <= 0L) tmpFile.length() else albumFile.size
                    albumFile.importTime = System.currentTimeMillis()
                    repository.updateFile(albumFile)
                    success++
                    if (mediaItem.mediaType == MediaType.IMAGE) {
                        images++
                    } else {
                        videos++
                    }
                    mediaIdList.add(albumFileId)

                    // 设置为已导入
                    mediaItem.isImported = true
                    withContext(Dispatchers.Main.immediate) {
                        // Receives the running success count and the uri of the item just
                        // imported.
                        callbacks.progress?.invoke(success, mediaItem.uri)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (tmpFile?.exists() == true) {
                        tmpFile?.delete()
                    }
                    // Also runs when the failure happened before the insert; albumFileId is then
                    // still 0.
                    repository.delete(albumFileId)
                }
            }
            withContext(Dispatchers.Main.immediate) {
                // Unless skipWait is set, completion is held back for up to getAdWaitTime() ms,
                // until the pop-up ad has loaded or ads are disabled.
                if (!skipWait) {
                    waitForCondition(getAdWaitTime()) {
                        val adHolder: AdHolder? =
                            (getApplication<Application>() as App).adParameter.nativeAdInPopUpsView.value
                        (adHolder != null && adHolder.isLoaded) ||
                            !(getApplication<Application>() as App).adParameter.enableAd()
                    }
                }
                // 导入完成
                callbacks.complete?.invoke(success, images, videos, mediaIdList, medias.size == success)
            }
        }
    }
}

/*
 * Backs a recycle-bin screen. It turns the repository's observed file list into wrapped items plus
 * image and video counts, and deletes either one item or every selected item on the IO dispatcher.
 * Each delete removes the file at the item's media-store path if it exists, inserts a DeleteFile
 * row when the item has a cloud file id, and then deletes the repository record. The deleting flag
 * guards single deletes, and the cleared flag stops a bulk delete once the view model is cleared.
 */
package com.rallevex.gallery.ui.recycle

import android.app.Application
import album.model.AlbumModel
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.album.AlbumFileRepository
import app.album2.RecycleBinModel
import app.album2.AlbumFileConvertersKt
import app.gallery.MediaStoreUtil
import app.media2.MediaType
import app.repository.DeleteFile
import app.repository.DeleteFileRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.adapter.IntruderItem

class RecycleBinViewModel(
    private val repository: AlbumFileRepository,
    private val deletedRepository: DeleteFileRepository,
    application: Application
): AndroidViewModel(application) {
    /**
     * Starts with layoutType 0. Only its image and video counts are rewritten later, so its other
     * fields keep whatever values they hold.
     */
    val statistics = MutableLiveData(
        AlbumModel().apply {
            layoutType = 0
        }
    )
    
    val items = MediatorLiveData<List<IntruderItem<RecycleBinModel>>>().apply {
        // Runs once for each distinct list the repository emits. Any item whose mediaType is not
        // VIDEO counts as an image, so 3 videos and 2 other items give videoCount 3 and imageCount
        // 2.
        addSource(
            repository.observeCount().distinctUntilChanged()
        ) { list ->
            var imageCount = 0
            var videoCount = 0
            val items = list.map {
                AlbumFileConvertersKt.toAlbumItem(it).run {
                    if (mediaType == MediaType.VIDEO) {
                        videoCount++
                    } else {
                        imageCount++
                    }
                    IntruderItem(this)
                }
            }
            // Reuses the current statistics object, or a new one if it is null, so only the two
            // counts change.
            val statistics = (this@RecycleBinViewModel.statistics.value ?: AlbumModel()).apply { 
                this.imageCount = imageCount
                this.videoCount = videoCount
            }
            this@RecycleBinViewModel.statistics.postValue(statistics)
            postValue(
                items
            )
        }
    }
    
    val hasSelection = MutableLiveData(
        false
    )
    
    val selectedCount = MutableLiveData(
        0
    )
    
    /**
     * Set before the coroutine starts and reset on the main thread. A second deleteItem call made
     * while one is running returns without doing anything.
     */
    var deleting = false
    
    /**
     * Checked before each item in deleteAll, so selected items not yet reached are skipped once
     * the view model is cleared.
     */
    private var cleared = false

    override fun onCleared() {
        super.onCleared()
        cleared = true
    }

    fun deleteItem(position: Int, callback: () -> Unit) {
        if (deleting) {
            return
        }
        deleting = true
        viewModelScope.launch(Dispatchers.IO) {
            // Reads items.value when the coroutine runs. A null or empty list gives null, so only
            // the flag is reset and callback is never called.
            getItem(position)?.run {
                val file = File(MediaStoreUtil.toFilePath(uri))
                if (file.exists()) {
                    file.delete()
                }
                if (cloudFileId.isNotEmpty()) {
                    deletedRepository.insert(
                        DeleteFile(
                            0L,
                            fileId = cloudFileId,
                            fileName = cloudFileName,
                            fileSize = size,
                            modifiedTime = System.currentTimeMillis()
                        )
                    )
                }
                repository.delete(id)
                withContext(Dispatchers.Main.immediate) {
                    deleting = false
                    callback()
                }
            } ?: withContext(Dispatchers.Main.immediate) {
                deleting = false
            }
        }
    }

    /**
     * Runs progressCallback immediately so the caller can register handlers before the loop
     * starts. If items.value is null, the coroutine returns and no completion handler is invoked.
     */
    fun deleteAll(
        setCallStop: (block: () -> Unit) -> Unit,
        progressCallback: Callbacks.() -> Unit
    ) {
        val callbacks = Callbacks()
        progressCallback(callbacks)
        viewModelScope.launch(Dispatchers.IO) {
            val list = items.value ?: return@launch
            var deleteCount = 0
            var shouldStop = false
            // Only selected items are deleted. shouldStop is checked before each item, so the item
            // in progress always finishes. deleteCount counts deletions, and progress reports the
            // running count with an empty string.
            list.forEach { intruderItem ->
                val item = intruderItem.item
                if (shouldStop ||
                    cleared ||
                    !item.isSelected) {
                    return@forEach
                }
                val file = File(MediaStoreUtil.toFilePath(item.uri))
                // Lets the caller stop the loop before the next selected item
                setCallStop {
                    shouldStop = true
                }
                if (file.exists()) {
                    file.delete()
                }
                if (item.cloudFileId.isNotEmpty()) {
                    deletedRepository.insert(
                        DeleteFile(
                            0L,
                            fileId = item.cloudFileId,
                            fileName = item.cloudFileName,
                            fileSize = item.size,
                            modifiedTime = System.currentTimeMillis()
                        )
                    )
                }
                repository.delete(item.id)
                deleteCount++
                withContext(Dispatchers.Main.immediate) {
                    callbacks.progressCallback?.invoke(deleteCount, "")
                }
            }
            withContext(Dispatchers.Main.immediate) {
                // Reports the total and whether a stop was requested. For example, stopping after
                // 2 of 5 selected items gives (2, true).
                callbacks.completeCallback?.invoke(deleteCount, shouldStop)
            }
        }
    }

    fun getItem(position: Int): RecycleBinModel? {
        return items.value?.takeIf { it.isNotEmpty() }?.get(position)?.item
    }

    /**
     * Holds the handlers that deleteAll reads. Each setter replaces any earlier handler, and an
     * unset handler is skipped.
     */
    inner class Callbacks {
        var progressCallback: ((Int,String) -> Unit)? = null
            private set
        var completeCallback: ((Int,Boolean) -> Unit)? = null
            private set

        fun onComplete(complete: (Int, Boolean) -> Unit) {
            completeCallback = complete
        }

        fun onProgress(progress: (Int, String) -> Unit) {
            progressCallback = progress
        }
    }
}

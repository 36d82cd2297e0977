/*
 * Exposes cloud sync data from two repositories to the UI as six observable sources keyed by media
 * type. It also offers two one-shot operations that run on Dispatchers.Default and report back
 * through callbacks on the main thread.
 */
package com.rallevex.gallery.ui.cloud

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media2.MediaType
import app.repository.AlbumFileRepository
import app.repository.CloudChangeFileRepository

class CloudSyncViewModel(
    private val repository: AlbumFileRepository,
    private val cloudChangeFileRepository: CloudChangeFileRepository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * The ordinal of each MediaType entry is the query key, so reordering that enum changes what
     * every query asks for.
     */
    val imageCounts = repository.observeFilesByType(MediaType.IMAGE.ordinal)
    val videoCounts = repository.observeFilesByType(MediaType.VIDEO.ordinal)

    val imageStates = repository.observeFilesByAlbumId(MediaType.IMAGE.ordinal)
    val videoStates = repository.observeFilesByAlbumId(MediaType.VIDEO.ordinal)

    val imageChanges = cloudChangeFileRepository.observeCountByMediaType(MediaType.IMAGE.ordinal)
    val videoChanges = cloudChangeFileRepository.observeCountByMediaType(MediaType.VIDEO.ordinal)

    /**
     * If the ViewModel is cleared before count returns, viewModelScope is cancelled and the
     * callback never runs.
     */
    fun loadSyncCount(callback: (Int) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            val syncCount = repository.count()
            withContext(Dispatchers.Main.immediate) {
                callback(syncCount)
            }
        }
    }

    fun syncNow(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            // clear runs only after countFiles returns, and the callback runs only after both; a
            // throw from either skips the callback.
            repository.countFiles()
            cloudChangeFileRepository.clear()
            withContext(Dispatchers.Main.immediate) {
                callback()
            }
        }
    }
}

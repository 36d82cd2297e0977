/*
 * Backs the album settings screen: it saves an album, saves one only when no album has the same
 * name, and clears the album read from saved state under "album". Albums form a doubly linked
 * chain through previousId and nextId. Clearing removes each listed file and then splices the
 * album out by joining its neighbours. Repository work runs on the Default dispatcher, and
 * callbacks come back on the main thread.
 */
package com.rallevex.gallery.ui.album

import album.model.AlbumMapper
import album.model.AlbumModel
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.AlbumRepository
import app.album.AlbumFileRepository
import app.gallery.MediaStoreUtil
import app.repository.DeleteFile
import app.repository.DeleteFileRepository
import com.rallevex.gallery.ui.album.data.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class AlbumSettingsViewModel (
    private val repository: AlbumRepository,
    private val afileRepository: AlbumFileRepository,
    private val deletedRepository: DeleteFileRepository,
    application: Application,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * This is read once at construction. When it is null, clearAlbumFiles does nothing and its
     * callback is never called.
     */
    var currentAlbum: AlbumModel? = savedStateHandle.get<AlbumModel>("album")
        private set

    /**
     * 删除当前相册中的所有文件，并将当前相册从相册链表中移除
     */
    fun clearAlbumFiles(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            currentAlbum?.let { album ->
                afileRepository.listDeletedAt(album.albumId)
                    .forEach { file ->
                        // As the recycle bin's delete for good: the vault copy, a deleteFile row for a synced file, the row.
                        File(MediaStoreUtil.toFilePath(file.uri)).delete()
                        if (file.cloudFileId.isNotEmpty()) {
                            deletedRepository.insert(DeleteFile(0L, fileId = file.cloudFileId, fileName = file.cloudFileName,
                                fileSize = file.size, modifiedTime = System.currentTimeMillis()))
                        }
                        afileRepository.delete(file.id)
                    }
                linkAdjacentAlbums(album) // 更新相册链表
                // The callback is handed to the main thread only after every file is handled and
                // the chain is relinked.
                withContext(Dispatchers.Main.immediate) {
                    callback()
                }
            }
        }

    }


    /**
     * 将相册移出链表，并更新前后相册的ID
     */
    fun linkAdjacentAlbums(album: AlbumModel) {
        // Example: with A, B and C chained and B removed, A.nextId becomes C's id and C.previousId
        // becomes A's id. A side whose getAlbumById lookup returns null is skipped, so with both
        // neighbours missing updateAlbums gets an empty list.
        repository.unlinkAlbum(album.albumId)

        repository.updateAlbums(arrayListOf<Album>().apply {
            repository.getAlbumById(album.previousId)?.let { prev ->
                prev.nextId = album.nextId
                this.add(prev)
            }
            repository.getAlbumById(album.nextId)?.let { next ->
                next.previousId = album.previousId
                this.add(next)
            }
        })
    }


    fun saveAlbum(album: AlbumModel) {
        viewModelScope.launch(Dispatchers.Default) {
            repository.insert(AlbumMapper.toAlbum(album))
        }
    }

    fun checkAlbumExists(album: AlbumModel, callback: (Boolean) -> Unit) {

        viewModelScope.launch(Dispatchers.Default) {
            // A name already in use, for example a count of 1, reports true and saves nothing.
            // Only a count of 0 inserts the album and reports false.
            val status = repository.countByName(album.name)
            if (status != 0) {
                withContext(Dispatchers.Main.immediate) {
                    callback(true)
                }

            } else {
                repository.insert(AlbumMapper.toAlbum(album))
                withContext(Dispatchers.Main.immediate) {
                    callback(false)
                }
            }
        }
    }
}

/*
 * Backs a screen where the user picks a destination album and moves selected album files into it.
 * pagingFlow pages albums from the repository and maps each one to a model. It hides the source
 * album unless in recovery mode. moveFiles gathers the selected files of the source album and
 * hands them back for confirmMove, which reassigns them to the target album and rewrites image
 * counts, video counts and covers on both albums. moveAlbumFiles instead moves each selected id
 * one at a time, with progress reports and a stop hook. Repository work runs on
 * Dispatchers.Default, and callbacks run on the main dispatcher.
 */
package com.rallevex.gallery.ui.album

import android.app.Application
import album.model.AlbumMapper
import album.model.AlbumModel
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import app.album.AlbumFileRepository
import app.repository.AlbumRepository
import app.album2.AlbumFileModel
import app.album2.AlbumFileConvertersKt
import app.media2.MediaType
import com.rallevex.gallery.ui.album.data.Album
import com.rallevex.gallery.ui.albumfile.data.AlbumFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumSelectViewModel(
    private val repository: AlbumRepository,
    private val afileRepository: AlbumFileRepository,
    application: Application,
    private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    /**
     * Set only in onCleared; moveAlbumFiles checks it before each id so its loop ends once the
     * ViewModel is cleared.
     */
    private var cleared = false
    /**
     * True while confirmMove's coroutine runs, so a second call in that window returns at once; it
     * is reset on the main dispatcher just before the callback.
     */
    var moving = false
    /**
     * A missing key reads as false, which turns on the filter that hides the source album.
     */
    val isRecovery = savedStateHandle.get<Boolean>("isRecovery") ?: false

    /**
     * Source album, a var because confirmMove replaces it with the copy holding the new counts and
     * cover; moveFiles and confirmMove dereference it with !!, so it must be in saved state before
     * they run.
     */
    var album = savedStateHandle.get<AlbumModel>("album")
    val afiles = savedStateHandle.get<List<Long>>("afiles")
    /**
     * Falls back to a default model when absent; its uri and createTime feed the source album's
     * replacement cover in confirmMove.
     */
    val afile = savedStateHandle.get<AlbumFileModel>("afile") ?: AlbumFileModel()


    /**
     * Built lazily once on first access; cachedIn keeps loaded pages for new collectors while
     * viewModelScope lives.
     */
    val pagingFlow by lazy {
        (
            Pager(
                config = PagingConfig(pageSize = 20, initialLoadSize = 20), pagingSourceFactory = {
                    repository.pagingSource()
                }).flow.map {
                // Filtering happens after a page loads, so a page can hold fewer than the 20 items
                // requested.
                it.filter { album ->
                    if (isRecovery) {
                        true
                    } else {
                        // Moving out of album 7 lists every album except id 7; if album is null
                        // the comparison is against null, so no album is hidden.
                        album.id != this.album?.albumId
                    }
                }.map { album ->

                    AlbumMapper.toModel(album)
                }
            }
        ).cachedIn(viewModelScope)
    }


    override fun onCleared() {
        super.onCleared()
        cleared = true
    }

    fun moveFiles(
        move2Album: AlbumModel,
        callback: (ArrayList<AlbumFileModel>, ArrayList<AlbumFileModel>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val repeatFiles = ArrayList<AlbumFileModel>()
            val notRepeatList = ArrayList<AlbumFileModel>()
            // Reads the source album's files through listDeletedAt.
            val fileList = afileRepository.listDeletedAt(album!!.albumId)
            // Each file is compared with every selected id, so the cost is files times ids, and an
            // id listed twice in afiles adds its file twice.
            for (file in fileList) {
                if (afiles != null) {
                    for (id in afiles) {
                        if (file.id == id) {
                            notRepeatList.add(AlbumFileConvertersKt.toEntity(file))
                        }
                    }
                }
            }
            withContext(Dispatchers.Main.immediate) {
                callback(repeatFiles, notRepeatList)
            }
        }
    }

    /**
     * Reports true when the name is already taken; otherwise it inserts and reports false only if
     * insert returns a non-zero id, so an insert returning 0 never invokes the callback.
     */
    fun checkAlbumName(album: Album, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            val count = repository.countByName(album.name)
            if (count != 0) {
                withContext(Dispatchers.Main.immediate) {
                    callback(true)
                }
            } else {
                val c = repository.insert(album)
                withContext(Dispatchers.Main.immediate) {
                    if (c != 0L) {
                        callback(false)
                    }
                }
            }
        }
    }

    fun confirmMove(
        isContinueOperation: Boolean,
        existFiles: ArrayList<AlbumFileModel>?,
        notRepeatList: ArrayList<AlbumFileModel>,
        move2Album: AlbumModel,
        callback: () -> Unit
    ) {
        if (moving) {
            return
        }
        moving = true
        viewModelScope.launch(Dispatchers.Default) {
            // cover becomes non-empty only when a moved file is the source album's current cover;
            // tempCover keeps the first moved file's uri as a cover for the target.
            var cover = ""
            var tempCover = ""
            // Source counts drop per moved file only while they are at least 0, so they can reach
            // -1: a count of 0 with one image moved gives -1.
            var count = album!!.imageCount
            var videoCount = album!!.videoCount
            var imageCount2 = move2Album!!.imageCount
            var videoCount2 = move2Album.videoCount
            for (file in notRepeatList) {
                if (file.mediaType == MediaType.IMAGE) {
                    if (count >= 0) count--
                    imageCount2++
                } else if (file.mediaType == MediaType.VIDEO) {
                    if (videoCount >= 0) videoCount--
                    videoCount2++
                }
                if (file.uri == album!!.cover) {
                    cover = album!!.cover
                }
                if (tempCover.isEmpty()) {
                    tempCover = file.uri
                }
            }

            // move the files to the target album
            val fileUpdate = notRepeatList.map {
                val file = AlbumFileConvertersKt.toAlbumFile(it)
                file.albumId = move2Album.albumId
                file
            }.toCollection(ArrayList())

            afileRepository.updateTimes(fileUpdate)
            // The default replacement cover for the source album is afile's uri.
            var newCover = afile.uri
            if (existFiles != null) {
                // When continuing, the existing files are also counted as leaving the source
                // album, and the cover check is repeated for them.
                if (isContinueOperation) {
                    val update = ArrayList<AlbumFile>()
                    for (file in existFiles) {
                        if (file.mediaType == MediaType.IMAGE) {
                            if (count >= 0) count--
                        } else if (file.mediaType == MediaType.VIDEO) {
                            if (videoCount >= 0) videoCount--
                        }
                        if (file.uri == album!!.cover) {
                            cover = album!!.cover
                        }
                        update.add(AlbumFileConvertersKt.toAlbumFile(file))
                    }
                } else {
                    // Otherwise, if the first existing file was created after afile, its uri
                    // becomes the replacement cover.
                    if (existFiles.size > 0) {
                        if (existFiles[0].createTime > afile!!.createTime) {
                            newCover = existFiles[0].uri
                        }
                    }
                }
            }
            // An empty cover means the source cover did not move, so it is kept; otherwise
            // newCover replaces it.
            var newAlbumCover: String
            newAlbumCover =
                if (cover.isEmpty()) {
                    album!!.cover
                } else {
                    if (newCover.isEmpty()) {
                        ""
                    } else {
                        newCover
                    }
                }
            val updatedAlbum = album!!.copy(
                cover = newAlbumCover,
                imageCount = count,
                videoCount = videoCount,
            )
            // Stored so that later calls start from the updated counts.
            album = updatedAlbum

            repository.update(
                AlbumMapper.toAlbum(updatedAlbum)
            )
            // The target keeps its cover unless it had none, in which case it takes the first
            // moved file's uri.
            move2Album.cover = if (move2Album.cover.isEmpty()) {
                tempCover
            } else {
                move2Album.cover
            }
            move2Album.imageCount = imageCount2
            move2Album.videoCount = videoCount2
            repository.update(
                AlbumMapper.toAlbum(move2Album)
            )
            withContext(Dispatchers.Main.immediate) {
                moving = false
                callback()
            }
        }
    }

    /**
     * progressCallback runs before launch so the handlers are set before any report; setCallStop
     * hands the caller a lambda that requests a stop.
     */
    fun moveAlbumFiles(
        move2Album: AlbumModel,
        setCallStop: (() -> Unit) -> Unit,
        progressCallback: MoveCallbacks.() -> Unit,
    ) {
        val move = MoveCallbacks()
        progressCallback(move)
        viewModelScope.launch(Dispatchers.Default) {
            var progress = 0
            // Checked at the top of each iteration, so the id in progress finishes first: with 3
            // ids and a stop during the first progress report, completion gets (1, true).
            var stoped = false
            val callStop: () -> Unit = { stoped = true }
            if (afiles != null) {
                for (id in afiles) {
                    if (stoped || cleared) {
                        break
                    }

                    setCallStop(callStop)
                    afileRepository.updateRecovery(id, move2Album.albumId)
                    progress++
                    withContext(Dispatchers.Main.immediate) { move.progressCallback?.invoke(progress, "") }
                }
            }
            // Runs even when afiles is null, reporting (0, false).
            withContext(Dispatchers.Main.immediate) { move.completeCallback?.invoke(progress, stoped) }
        }
    }

    /**
     * Acts as the receiver for moveAlbumFiles' setup block: the caller registers handlers with
     * onProgress and onComplete, and the private setters leave those as the only way to assign
     * them.
     */
    inner class MoveCallbacks {
        var progressCallback: ((Int, String) -> Unit)? = null
            private set

        var completeCallback: ((Int, Boolean) -> Unit)? = null
            private set

        fun onComplete(complete: (Int, Boolean) -> Unit) {
            completeCallback = complete
        }

        fun onProgress(progress: (Int, String) -> Unit) {
            progressCallback = progress
        }
    }
}

/*
 * Keeps the user's albums in a stored doubly linked order, where each album holds previousId and
 * nextId, and exposes three LiveData views of that order. The repository album stream feeds
 * _sortedAlbums, which is built from the links on first load and afterwards merged into the order
 * already on screen. _displayAlbums copies that order with an ad item at index 1, and _albumItems
 * holds the sorted albums that have at least one image or video, with counts and sizes filled in.
 * moveAlbum rewrites and saves the links after a drag, and saveAlbum puts new albums at the head
 * of the chain. refreshAlbums purges recycle bin entries older than 31 days, at most once per 30
 * seconds.
 */
package com.rallevex.gallery.ui.album

import album.model.AlbumMapper
import album.model.AlbumModel
import android.app.Application
import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.adapter.IntruderItem
import app.album.AlbumFileRepository
import app.album.RecycleBinTimeData
import app.repository.AlbumRepository
import app.crypto.BillingManager
import app.gallery.MediaStoreUtil
import app.media2.MediaType
import app.repository.DeleteFile
import app.repository.DeleteFileRepository
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.album.data.Album
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlbumViewModel(
    private val repository: AlbumRepository,
    private val albumFileRepository: AlbumFileRepository,
    private val deletedRepository: DeleteFileRepository,
    application: Application
) :
    AndroidViewModel(application) {
    /**
     * Sorted albums that hold at least one image or video, with imageCount, imageSize, videoCount
     * and videoSize set; posted from a background coroutine in init.
     */
    private val _albumItems =
        MediatorLiveData<List<IntruderItem<AlbumModel>>>()
    val albumList: MediatorLiveData<List<IntruderItem<AlbumModel>>>
        get() = _albumItems
    /**
     * Set to true by sortAlbums whenever a merge finds albums not yet in the current order;
     * nothing in this class resets it.
     */
    var modified = false
    val selectedCount = MutableLiveData(0)

    /**
     * These three streams are obtained once, when the view model is built, and each getter below
     * returns the same object on every call.
     */
    private val imageFiles = albumFileRepository.queryRecycled()
    private val videoFiles = albumFileRepository.observeAllFiles()
    private val allFiles = albumFileRepository.observePending()

    /**
     * Collects albums for one batched update without duplicates. If an album with the same id is
     * already queued, only its previousId and nextId are overwritten, so the last links written
     * for an id win. moveAlbum relies on this because it can touch the same album twice.
     */
    private fun insertOrUpdate(list: ArrayList<Album>, album: Album) {
        list.find {
            it.id == album.id
        }.also { find ->
            if (find == null) {
                list.add(album)
            } else {
                find.previousId = album.previousId
                find.nextId = album.nextId
            }
        }
    }

    /**
     * Inserts one album titled with R.string.default_album the first time it runs, tracked by the
     * "fake_album_init" flag in the "config" preferences. The flag is written only after the
     * insert returns, so if the insert throws the flag stays unset and the next call tries again.
     */
    fun initFakeAlbum(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            val defaultConfig =
                context.getSharedPreferences("config", Context.MODE_PRIVATE)
            val fakeAlbumInit = defaultConfig.getBoolean("fake_album_init", false)
            if (!fakeAlbumInit) {
                context.getString(R.string.default_album).also { defaultTitle ->
                    repository.insert(Album(name = defaultTitle))
                }
                defaultConfig.edit {
                    this.putBoolean("fake_album_init", true)
                }
            }
        }
    }

    /**
     * Same one-time insert as initFakeAlbum but guarded by its own "album_init" flag, so when
     * neither flag is set, calling both inserts two albums with the same title.
     */
    fun initDefaultAlbums(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            val defaultConfig =
                context.getSharedPreferences("config", Context.MODE_PRIVATE)
            val albumInit = defaultConfig.getBoolean("album_init", false)
            if (!albumInit) {
                context.getString(R.string.default_album).also { defaultTitle ->
                    repository.insert(Album(name = defaultTitle))
                }
                defaultConfig.edit {
                    this.putBoolean("album_init", true)
                }
            }
        }
    }

    fun getImageFiles() = imageFiles

    fun getAllFiles() = allFiles

    fun getVideoFiles() = videoFiles

    /**
     * Queries countAll on every read, on the calling thread.
     */
    val albumCount: Int
        get() = albumFileRepository.countAll()

    /**
     * Time of the last refresh that got past the 30-second throttle; starting at 0 means the first
     * call always runs the purge.
     */
    private var lastRefreshTime = 0L

    /**
     * True while a purge is running, so overlapping calls only report the count.
     */
    private var refreshing = false

    /**
     * Reports the recycle bin size to callback on the main thread. A call within 30000 ms of the
     * last accepted one, or one made while a purge is running, returns countRecycled at once.
     * Otherwise every entry from listAll is checked, those past 31 days are purged, and the
     * callback gets the number kept.
     */
    fun refreshAlbums(callback: (Int) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            val now = System.currentTimeMillis()
            // The check and the update of lastRefreshTime happen under one lock on this view
            // model, so two racing calls cannot both pass. Example: lastRefreshTime 100000 and now
            // 120000 give 20000 < 30000, so only the count is reported.
            if (synchronized(this@AlbumViewModel) {
                    (now - lastRefreshTime < 30000).also { if (!it) lastRefreshTime = now }
                }) {
                val count = albumFileRepository.countRecycled()
                withContext(Dispatchers.Main.immediate) {
                    callback(count)
                }
                return@launch
            }
            // also returns the old value while setting the flag, so only the caller that finds it
            // false goes on to purge.
            if (synchronized(this@AlbumViewModel) { refreshing.also { refreshing = true } }) {
                val count = albumFileRepository.countRecycled()
                withContext(Dispatchers.Main.immediate) {
                    callback(count)
                }
                return@launch
            }
            val data = arrayListOf<RecycleBinTimeData>()
            // recycle bin entries older than 31 days are removed for good
            albumFileRepository.listAll().forEach {
                // 31 * 24 * 60 * 60 is 2,678,400 as an Int, and multiplying by 1000L gives a Long
                // limit of 2,678,400,000 ms. Done in Int, it would pass Int.MAX_VALUE
                // (2,147,483,647) and overflow.
                if (System.currentTimeMillis() - it.deleteTime > 31 * 24 * 60 * 60 * 1000L) {
                    val file = File(MediaStoreUtil.toFilePath(it.uri))
                    if (file.exists()) {
                        file.delete()
                    }
                    // Entries with a cloud id get a DeleteFile record built from the full file
                    // row, with modifiedTime set to now, before the local row is removed.
                    if (it.cloudFileId.isNotEmpty()) {
                        albumFileRepository.getFile(it.id)?.let { file ->
                            deletedRepository.insert(
                                DeleteFile(
                                    id = 0L,
                                    fileId = file.cloudFileId,
                                    fileName = file.cloudFileName,
                                    fileSize = file.size,
                                    modifiedTime = System.currentTimeMillis()
                                )
                            )
                        }
                    }
                    // The row is removed even when the file did not exist on disk.
                    albumFileRepository.delete(it.id)
                } else {
                    data.add(it)
                }
            }
            // Only entries younger than 31 days are counted, so the callback gets the size after
            // the purge.
            val count = data.size
            synchronized(this@AlbumViewModel) { refreshing = false }
            withContext(Dispatchers.Main.immediate) {
                callback(count)
            }
        }
    }

    /**
     * Calls back true when an album with the same name already exists, and nothing is inserted.
     * Otherwise the album goes to the head of the chain: its nextId is the current first album,
     * and after the insert that album's previousId is set to the new id. callback(false) runs only
     * when insert returned a non-zero id; for 0 the callback is never called.
     */
    fun saveAlbum(album: Album, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            if (repository.countByName(album.name) != 0) {
                withContext(Dispatchers.Main.immediate) {
                    callback(true)
                }
                return@launch
            }
            // Reads the order as it stands when the coroutine runs; if it is null or empty, the
            // new album is inserted with no links.
            val current = sortedAlbums.value
            current?.let {
                if (it.isNotEmpty()) {
                    album.nextId = it[0].model.albumId
                }
            }
            val newId = repository.insert(album)
            current?.let {
                if (it.isNotEmpty()) {
                    AlbumMapper.toAlbum(it[0].model).apply {
                        previousId = newId
                        repository.update(this)
                    }
                }
            }
            withContext(Dispatchers.Main.immediate) {
                if (newId != 0L) {
                    callback(false)
                }
            }
        }
    }

    /**
     * Albums in display order without the ad item. Set on the main thread from the repository
     * stream, and reordered in place by moveAlbum when the ad is shown.
     */
    private val _sortedAlbums = MediatorLiveData<List<IntruderItem<AlbumModel>>>()

    val sortedAlbums: MediatorLiveData<List<IntruderItem<AlbumModel>>>
        get() = _sortedAlbums

    /**
     * _sortedAlbums plus, when ads apply, an ad item with viewType 1 at index 1; recomputed on
     * every change of _sortedAlbums.
     */
    private val _displayAlbums = MediatorLiveData<List<IntruderItem<AlbumModel>>>()

    val displayAlbums: MediatorLiveData<List<IntruderItem<AlbumModel>>>
        get() = _displayAlbums

    // position of the native ad in the displayed list
    private val DEFAULT_ALBUM_ID = 1

    init {
        // Each emission is sorted off the main thread, and each album gets two thumbnail-info
        // queries, one for images and one for videos. Once _sortedAlbums has a value, sortAlbums
        // hands back its existing item objects, so the counts and sizes written here also appear
        // on the models held by _sortedAlbums.
        _albumItems.addSource(repository.getAlbums().distinctUntilChanged()) {
            viewModelScope.launch(Dispatchers.Default) {
                val list = arrayListOf<IntruderItem<AlbumModel>>()
                val sorted = sortAlbums(it)
                sorted.forEach { item ->
                    albumFileRepository.loadThumbnailInfo(item.model.albumId, MediaType.IMAGE.ordinal)
                        .apply {
                            item.model.imageCount = count
                            item.model.imageSize = size
                        }
                    albumFileRepository.loadThumbnailInfo(item.model.albumId, MediaType.VIDEO.ordinal)
                        .apply {
                            item.model.videoCount = count
                            item.model.videoSize = size
                        }
                    // Albums with no images and no videos are left out of albumList only; they
                    // stay in sortedAlbums and displayAlbums.
                    if (item.model.imageCount + item.model.videoCount > 0) {
                        list.add(item)
                    }
                }
                _albumItems.postValue(list)
            }
        }
        // Runs on the main thread, so _sortedAlbums is set synchronously and sortAlbums sees this
        // order on the next emission.
        _sortedAlbums.addSource(repository.getAlbums().distinctUntilChanged()) { albums ->
            _sortedAlbums.value = sortAlbums(albums!!)
        }
        _displayAlbums.addSource(_sortedAlbums) {
            _displayAlbums.value = insertNativeAd(_sortedAlbums.value)
        }
    }

    /**
     * Turns repository rows into items in display order. With no current order it follows the
     * links. Once an order exists, it keeps the current positions and applies only removals,
     * changes and additions, so the stored links are not read again.
     */
    private fun sortAlbums(albums: List<Album>): List<IntruderItem<AlbumModel>> {
        if (albums.isNullOrEmpty()) {
            return arrayListOf()
        }
        if (_sortedAlbums.value.isNullOrEmpty()) {
            // first sort: follow the previous/next links starting from the first album
            val sorted = arrayListOf<IntruderItem<AlbumModel>>()
            val list = albums.map {
                val album = AlbumMapper.toModel(it)
                IntruderItem(album)
            }.toMutableList()
            // Grows the chain both ways from the first row: each pass prepends the row whose id is
            // iPreviousId and appends the row whose id is iNextId. A side stops at 0 or at an id
            // not among the remaining rows, and since each match is removed from list, a loop in
            // the links cannot repeat. Example: rows B(prev A, next C), A(prev 0, next B), C(prev
            // B, next 0) give A, B, C after one pass.
            var iPreviousId = list[0].model.previousId
            var iNextId = list[0].model.nextId
            sorted.add(list[0])
            list.removeAt(0)
            do {
                var gotItem = false
                if (iPreviousId != 0L) {
                    for (i in list.lastIndex downTo 0) {
                        val id = list[i].model.albumId
                        if (id == iPreviousId) {
                            iPreviousId = list[i].model.previousId
                            sorted.add(0, list[i])
                            list.removeAt(i)
                            gotItem = true
                            break
                        }
                    }
                }
                if (!gotItem) {
                    iPreviousId = 0L
                }
                gotItem = false
                if (iNextId != 0L) {
                    for (i in list.lastIndex downTo 0) {
                        val id = list[i].model.albumId
                        if (id == iNextId) {
                            iNextId = list[i].model.nextId
                            sorted.add(list[i])
                            list.removeAt(i)
                            gotItem = true
                            break
                        }
                    }
                }
                if (!gotItem) {
                    iNextId = 0L
                }
            } while (iPreviousId != 0L || iNextId != 0L)
            // Rows not reachable through the links are appended in their input order.
            sorted.addAll(list)
            return sorted
        }
        val list = albums.map {
            val album = AlbumMapper.toModel(it)
            IntruderItem(album)
        }.toMutableList()
        // Copies the list but not the items, so kept entries are the same objects as in
        // _sortedAlbums.
        val oldAlbums = _sortedAlbums.value!!.toMutableList()
        // Walking backwards lets removeAt(i) drop deleted albums without shifting indices still to
        // visit. A kept album stays in place and takes the new row only when its model differs
        // (compared with !=).
        for (i in oldAlbums.lastIndex downTo 0) {
            val findAt =
                list.indexOfFirst { it.model.albumId == oldAlbums[i].model.albumId }
            if (findAt < 0) {
                oldAlbums.removeAt(i)
            } else {
                if (oldAlbums[i].model != list[findAt].model) {
                    oldAlbums[i] = list[findAt]
                }
                list.removeAt(findAt)
            }
        }
        // What is left in list is new. The album with id 10000001 goes to index 1 when the order
        // is non-empty, and every other album goes to index 0. So several new albums end up in
        // reverse input order: new X then Y gives Y, X, then the old albums.
        list.forEach {
            modified = true
            if (it.model.albumId == 10000001L) {
                oldAlbums.add(if (oldAlbums.size > 0) 1 else 0, it)
            } else {
                oldAlbums.add(0, it)
            }
        }
        return oldAlbums
    }

    /**
     * fromItem and toItem are positions in displayAlbums, ad row included. The method relinks the
     * albums at both ends of the moved range and saves them in one updateAlbums call.
     */
    fun moveAlbum(fromItem: Int, toItem: Int, allList: List<Album>) {
        if (_displayAlbums.value == null) {
            return
        }
        // Items with viewType 1 are ad rows. This list is taken before the swaps below, and the
        // links are built from its order.
        val noAdAlbums = _displayAlbums.value!!.filter { it.model.viewType != 1 }
        if (noAdAlbums.size < 2) {
            return
        }
        // Orders the pair so that newFromItem <= newToItem, whatever the drag direction.
        var newFromItem = if (fromItem < toItem) fromItem else toItem
        var newToItem = if (fromItem < toItem) toItem else fromItem
        // Only when an ad row is present: positions after index DEFAULT_ALBUM_ID shift down by one
        // to index _sortedAlbums, so display 3 maps to 2 while 0 and 1 stay. The dragged album is
        // then bubbled by adjacent swaps, in the drag direction, directly in _sortedAlbums.value,
        // which posts no new value.
        if (_displayAlbums.value!!.size > noAdAlbums.size) {
            var realFromItem = if (newFromItem > DEFAULT_ALBUM_ID) {
                newFromItem - 1
            } else {
                newFromItem
            }
            var realToItem = if (newToItem > DEFAULT_ALBUM_ID) {
                newToItem - 1
            } else {
                newToItem
            }
            if (fromItem < toItem) {
                for (i in realFromItem until realToItem) {
                    Collections.swap(_sortedAlbums.value!!, i, i + 1)
                }
            } else {
                for (i in realToItem downTo realFromItem + 1) {
                    Collections.swap(_sortedAlbums.value!!, i, i - 1)
                }
            }
            newFromItem = realFromItem
            newToItem = realToItem
        }
        // The same position, a negative position or one past the last album changes nothing.
        if (newFromItem == newToItem) {
            return
        }
        if (newFromItem < 0 || newToItem < 0) {
            return
        }
        if (newFromItem >= noAdAlbums.size || newToItem >= noAdAlbums.size) {
            return
        }
        // Links are written on the models in noAdAlbums and then copied into updateAlbums; the
        // head gets previousId 0 and the tail gets nextId 0.
        val updateAlbums = arrayListOf<Album>()
        // Lower end: the album at newFromItem is linked to its neighbours above and below, and
        // they are linked back to it.
        if (newFromItem == 0) {
            noAdAlbums[newFromItem].model.also {
                it.previousId = 0L
                it.nextId = noAdAlbums[newFromItem + 1].model.albumId
                insertOrUpdate(updateAlbums, AlbumMapper.toAlbum(it))
            }
        } else {
            noAdAlbums[newFromItem - 1].model.also {
                it.nextId = noAdAlbums[newFromItem].model.albumId
                insertOrUpdate(updateAlbums, AlbumMapper.toAlbum(it))
            }
            noAdAlbums[newFromItem].model.also {
                it.previousId = noAdAlbums[newFromItem - 1].model.albumId
                it.nextId = noAdAlbums[newFromItem + 1].model.albumId
                insertOrUpdate(updateAlbums, AlbumMapper.toAlbum(it))
            }
        }
        noAdAlbums[newFromItem + 1].model.also {
            it.previousId = noAdAlbums[newFromItem].model.albumId
            insertOrUpdate(updateAlbums, AlbumMapper.toAlbum(it))
        }
        // Upper end, the same for newToItem. Example with A, B, C and range 0..1: A gets prev 0
        // and next B, B gets prev A and next C, and C gets prev B. Three albums are saved, with B
        // queued once through insertOrUpdate.
        if (newToItem == noAdAlbums.size - 1) {
            noAdAlbums[newToItem].model.also {
                it.previousId = noAdAlbums[newToItem - 1].model.albumId
                it.nextId = 0L
                insertOrUpdate(updateAlbums, AlbumMapper.toAlbum(it))
            }
        } else {
            noAdAlbums[newToItem + 1].model.also {
                it.previousId = noAdAlbums[newToItem].model.albumId
                insertOrUpdate(updateAlbums, AlbumMapper.toAlbum(it))
            }
            noAdAlbums[newToItem].model.also {
                it.previousId = noAdAlbums[newToItem - 1].model.albumId
                it.nextId = noAdAlbums[newToItem + 1].model.albumId
                insertOrUpdate(updateAlbums, AlbumMapper.toAlbum(it))
            }
        }
        noAdAlbums[newToItem - 1].model.also {
            it.nextId = noAdAlbums[newToItem].model.albumId
            insertOrUpdate(updateAlbums, AlbumMapper.toAlbum(it))
        }
        // Saved off the main thread; the models in memory already hold the new links.
        viewModelScope.launch(Dispatchers.Default) {
            repository.updateAlbums(updateAlbums)
        }
    }

    /**
     * Returns albums unchanged when BillingManager.isVip() is true, when the home native ad is
     * off, or when its ad view has no value. Otherwise it returns a copy with an ad item (viewType
     * 1) at index 1, or a list holding only the ad when albums is null or empty. So _sortedAlbums
     * itself never contains the ad.
     */
    fun insertNativeAd(albums: List<IntruderItem<AlbumModel>>?): List<IntruderItem<AlbumModel>>? {
        val app = getApplication<App>()
        if (BillingManager.isVip() || !app.adParameter.nativeAdInHome ||
            app.adParameter.nativeAdInHomeView.value == null
        ) {
            return albums
        }
        val albumItem = IntruderItem(AlbumModel(viewType = 1))
        if (albums.isNullOrEmpty()) {
            return listOf(albumItem)
        }
        return albums.toMutableList().apply {
            add(1, albumItem)
        }
    }
}

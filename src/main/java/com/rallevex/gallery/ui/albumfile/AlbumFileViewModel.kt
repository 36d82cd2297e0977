package com.rallevex.gallery.ui.albumfile

import album.model.AlbumMapper
import album.model.AlbumModel
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.adapter.IntruderItem
import app.album.AlbumFileRepository
import app.album2.AlbumFileConvertersKt
import app.album2.AlbumFileModel
import app.album2.SortType
import app.crypto.BillingManager
import app.gallery.MediaStoreUtil
import app.media2.MediaType
import app.repository.AlbumRepository
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import com.rallevex.gallery.ui.album.data.Album
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.copyWithProgress

/**
 * 相册文件页
 *
 * The album comes from the "album" extra. Its files are listed in the album's sort order, can be
 * selected, moved to the recycle bin (delete_time) or exported to the public DCIM folder.
 */
class AlbumFileViewModel(
    private val albumFileRepository: AlbumFileRepository,
    private val albumRepository: AlbumRepository,
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * The album as shown on the page. Layout and sort changes are made on this model and saved.
     */
    val albumModelLiveData = MutableLiveData<AlbumModel>(savedStateHandle.get<AlbumModel>("album"))

    private val albumId = albumModelLiveData.value?.albumId ?: 0L

    /**
     * The stored album row; null once the album has been deleted.
     */
    val albumLiveData: LiveData<Album?> = albumRepository.getAlbums().map { albums ->
        albums.find { it.id == albumId }
    }

    val selectModeLiveData = MutableLiveData(false)

    val selectedCountLiveData = MutableLiveData(0)

    /**
     * Number of files in all albums, outside the recycle bin.
     */
    val fileCountLiveData: LiveData<Int> = albumFileRepository.queryRecycled()

    /**
     * The album's files, outside the recycle bin, in the album's sort order.
     */
    val fileItems = MediatorLiveData<List<IntruderItem<AlbumFileModel>>>().apply {
        addSource(albumFileRepository.observeSingleFile(albumId)) { files ->
            val models = files.map { AlbumFileConvertersKt.toEntity(it) }
            value = sortFiles(models.map { IntruderItem(it) })
            refreshAlbumInfo(models)
        }
    }

    private var cleared = false

    override fun onCleared() {
        super.onCleared()
        cleared = true
    }

    /** Select mode, as the page binding reads it. */
    fun getHasItems(): LiveData<Boolean> = selectModeLiveData

    /** Selected file count, as the page binding reads it. */
    fun getEmptyState(): LiveData<Int> = selectedCountLiveData

    /** The album, as the page binding reads it. */
    fun getAlbum(): LiveData<AlbumModel> = albumModelLiveData

    /**
     * The add button opens the websites page in the browser album (10000001) and the importer in
     * any other album.
     */
    fun getFabImage(): Int =
        if (albumId == 10000001L) R.drawable.ic_web_website_icon_def else R.drawable.ic_album_file_add

    /**
     * Number of files outside the recycle bin. Reads the database, so not on the main thread.
     */
    fun getFileCount(): Int = albumFileRepository.countAll()

    fun fileAt(index: Int): AlbumFileModel? = fileItems.value?.getOrNull(index)?.item

    /**
     * Keeps the album's image and video counts and its cover in step with its files. The cover
     * falls to the first listed file when its file is gone.
     */
    private fun refreshAlbumInfo(files: List<AlbumFileModel>) {
        viewModelScope.launch(Dispatchers.Default) {
            val album = albumRepository.getAlbumById(albumId) ?: return@launch
            val imageCount = files.count { it.mediaType == MediaType.IMAGE }
            val videoCount = files.count { it.mediaType == MediaType.VIDEO }
            val cover = if (files.any { it.uri == album.cover }) album.cover else files.firstOrNull()?.uri ?: ""
            if (album.imageCount != imageCount || album.videoCount != videoCount || album.cover != cover) {
                album.imageCount = imageCount
                album.videoCount = videoCount
                album.cover = cover
                albumRepository.update(album)
            }
        }
    }

    /**
     * Orders the files by the album's sort key. A stored order of 0 means descending.
     */
    fun sortFiles(fileList: List<IntruderItem<AlbumFileModel>>?): List<IntruderItem<AlbumFileModel>> {
        val list = fileList.orEmpty()
        val album = albumModelLiveData.value ?: return list
        val comparator: Comparator<IntruderItem<AlbumFileModel>> = when (SortType.values()[album.fileSortType]) {
            SortType.IMPORT_DATE -> compareBy { it.item.importTime }
            SortType.CREATE_DATE -> compareBy { it.item.createTime }
            SortType.FILE_SIZE -> compareBy { it.item.size }
            SortType.FILE_TYPE -> compareBy { it.item.mediaType }
            SortType.FILE_NAME -> compareBy { it.item.fileName }
        }
        return if (sortOrder(album, SortType.values()[album.fileSortType]) == 0) {
            list.sortedWith(comparator.reversed())
        } else {
            list.sortedWith(comparator)
        }
    }

    private fun sortOrder(album: AlbumModel, sortType: SortType): Int = when (sortType) {
        SortType.IMPORT_DATE -> album.sortImportTime
        SortType.CREATE_DATE -> album.sortCreationTime
        SortType.FILE_SIZE -> album.sortFileSize
        SortType.FILE_TYPE -> album.sortFileType
        SortType.FILE_NAME -> album.sortFileName
    }

    /**
     * Choosing the current sort key again flips its order; another key becomes the sort key with
     * its own stored order. The album is saved and the list sorted again; track gets the key.
     */
    fun selectSortType(sortType: SortType, track: (String) -> Unit) {
        val album = albumModelLiveData.value ?: return
        if (album.fileSortType == sortType.ordinal) {
            val order = 1 - sortOrder(album, sortType)
            when (sortType) {
                SortType.IMPORT_DATE -> album.sortImportTime = order
                SortType.CREATE_DATE -> album.sortCreationTime = order
                SortType.FILE_SIZE -> album.sortFileSize = order
                SortType.FILE_TYPE -> album.sortFileType = order
                SortType.FILE_NAME -> album.sortFileName = order
            }
        } else {
            album.fileSortType = sortType.ordinal
        }
        albumModelLiveData.value = album
        viewModelScope.launch(Dispatchers.Default) {
            albumRepository.update(AlbumMapper.toAlbum(album))
        }
        fileItems.value = sortFiles(fileItems.value)
        track(
            when (sortType) {
                SortType.IMPORT_DATE -> "导入时间排序"
                SortType.CREATE_DATE -> "创建时间排序"
                SortType.FILE_SIZE -> "文件大小排序"
                SortType.FILE_TYPE -> "文件类型排序"
                SortType.FILE_NAME -> "文件名排序"
            }
        )
    }

    /**
     * Switches between the grid (layout type 0) and the list, saves the album and hands the
     * callback the number of columns: 4 for the grid, 1 for the list.
     */
    fun switchLayout(callback: (Int) -> Unit) {
        val album = albumModelLiveData.value ?: return
        album.layoutType = if (album.layoutType == 0) 1 else 0
        albumModelLiveData.value = album
        viewModelScope.launch(Dispatchers.Default) {
            albumRepository.update(AlbumMapper.toAlbum(album))
        }
        callback(if (album.layoutType == 0) 4 else 1)
    }

    /**
     * Puts the native ad row (viewType 1) at the top for non-VIP users once the album ad has
     * loaded.
     */
    fun prepareFileList(fileList: List<IntruderItem<AlbumFileModel>>?): List<IntruderItem<AlbumFileModel>>? {
        val app = getApplication<App>()
        if (BillingManager.isVip() || !app.adParameter.nativeAdInAlbum ||
            app.adParameter.nativeAdInAlbumView.value == null
        ) {
            return fileList
        }
        val adItem = IntruderItem(AlbumFileModel(viewType = 1))
        if (fileList.isNullOrEmpty()) {
            return listOf(adItem)
        }
        return fileList.toMutableList().apply {
            add(0, adItem)
        }
    }

    /**
     * Moves the selected files to the recycle bin. The caller gets the stop function and sets its
     * callbacks before the work starts.
     */
    fun delete(setCallStop: (() -> Unit) -> Unit, configure: Callbacks.() -> Unit) {
        val callbacks = Callbacks()
        callbacks.configure()
        val files = fileItems.value.orEmpty().map { it.item }.filter { it.isSelected }
        var stopped = false
        setCallStop { stopped = true }
        viewModelScope.launch(Dispatchers.IO) {
            var count = 0
            for (file in files) {
                if (stopped || cleared) {
                    break
                }
                albumFileRepository.updateDeleteTime(file.id)
                count++
                withContext(Dispatchers.Main.immediate) { callbacks.progress?.invoke(count, file.uri) }
            }
            withContext(Dispatchers.Main.immediate) { callbacks.complete?.invoke(count, stopped) }
        }
    }

    /**
     * Moves the file at index of the list to the recycle bin.
     */
    fun deleteFile(index: Int, callback: () -> Unit) {
        val file = fileAt(index) ?: return
        viewModelScope.launch(Dispatchers.IO) {
            albumFileRepository.updateDeleteTime(file.id)
            withContext(Dispatchers.Main.immediate) { callback() }
        }
    }

    /**
     * Copies the selected files into DCIM/path ("Camera" or "Gallery") through MediaStore. The
     * file size callback gets the current file's copied part in hundredths of a percent.
     */
    fun exportFile(path: String, setCallStop: (() -> Unit) -> Unit, configure: Callbacks.() -> Unit) {
        val callbacks = Callbacks()
        callbacks.configure()
        val files = fileItems.value.orEmpty().map { it.item }.filter { it.isSelected }
        var stopped = false
        setCallStop { stopped = true }
        viewModelScope.launch(Dispatchers.IO) {
            val resolver = getApplication<Application>().contentResolver
            var count = 0
            for (file in files) {
                if (stopped || cleared) {
                    break
                }
                val source = File(MediaStoreUtil.toFilePath(file.uri))
                val suffix = MediaStoreUtil.getExtension(file.fileName).removePrefix(".")
                val uri = (if (file.mediaType == MediaType.VIDEO) {
                    MediaStoreUtil.insertVideo(resolver, file.fileName, suffix, path, true).first
                } else {
                    MediaStoreUtil.insertImage(resolver, file.fileName, suffix, path, true).first
                }) ?: continue
                val length = source.length()
                try {
                    resolver.openOutputStream(uri)!!.use { output ->
                        FileInputStream(source).use { input ->
                            input.copyWithProgress(output) { copied ->
                                if (length > 0L) {
                                    viewModelScope.launch(Dispatchers.Main) {
                                        callbacks.fileSize?.invoke(copied * 10000 / length)
                                    }
                                }
                                stopped || cleared
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    resolver.delete(uri, null, null)
                    continue
                }
                if (stopped || cleared) {
                    // A copy cut short leaves no half file behind.
                    resolver.delete(uri, null, null)
                    break
                }
                count++
                withContext(Dispatchers.Main.immediate) { callbacks.progress?.invoke(count, uri.toString()) }
            }
            withContext(Dispatchers.Main.immediate) { callbacks.complete?.invoke(count, stopped) }
        }
    }

    inner class Callbacks {
        var progress: ((Int, String) -> Unit)? = null
            private set
        var fileSize: ((Long) -> Unit)? = null
            private set
        var complete: ((Int, Boolean) -> Unit)? = null
            private set

        fun onProgress(progress: (Int, String) -> Unit) {
            this.progress = progress
        }

        fun onFileSize(fileSize: (Long) -> Unit) {
            this.fileSize = fileSize
        }

        fun onComplete(complete: (Int, Boolean) -> Unit) {
            this.complete = complete
        }
    }
}

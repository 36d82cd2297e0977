/*
 * Holds the state of a media picker screen. It reads picker options from the saved state, loads
 * albums and album media from the media store as LiveData, and tracks which items the user has
 * selected. The selection lives in three structures that share one index: the models in
 * mutableSelect, their MediaPosition entries in selectedMediaPositions, and a map from media id to
 * that index. addMedia, delteTemp and primToSysAlbum change all three together and then call
 * upDateView, which derives hasMedia and the second half of selectState. Requests to the screen,
 * such as scrolling or taking a photo, go out as ActionEvent values.
 */
package com.rallevex.media

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.market.ActionEvent
import app.media.MediaStoreQuery
import com.rallevex.gallery.R
import app.media2.MediaItem
import com.rallevex.media.model.MediaModel
import app.media2.MediaPosition
import app.media2.MediaType
import app.media2.SysAlbumModel
import app.adapter.IntruderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    private val savedStateHandle = savedStateHandle
    /**
     * Carries a Pair of a request code and a value. setRecentItem sends 28 with the album id, and
     * photograph sends 100 with 0.
     */
    private val mActionEvent = MutableLiveData<ActionEvent>()
    val actionEvent: LiveData<ActionEvent> = mActionEvent

    val tabSelectIndex = MutableLiveData<Int>()
    /**
     * The first value is the maximum set by setMaxSelect. The second is 0 when nothing is
     * selected, 2 when the selection count equals the size of showAllMedia, and 1 otherwise.
     */
    val selectState = MutableLiveData<Pair<Int, Int>>(Pair(0, 0))

    /** 是否需要显示GIF */
    private val isNeedGif: Boolean = savedStateHandle.get<Boolean>("isNeedGif") ?: false

    /** 是否需要显示相机 */
    private val isNeedCamera: Boolean = savedStateHandle.get<Boolean>("isNeedCamera") ?: false

    /** 筛选目录的路径 */
    private val dcimPath: String =
        (savedStateHandle.get<String>("dcimPath") ?: "Media").ifEmpty { "Media" }

    /**
     * Defaults to 1000000 when no limit was passed. A value of 1 makes checkSingleSelect true.
     */
    val mMaxSelectCount: MutableLiveData<Int> =
        savedStateHandle.getLiveData("maxSelectCount", 1000000)

    /**
     * Read once at construction. A stored name that is not a MediaType constant makes valueOf
     * throw, so the view model cannot be created.
     */
    val mMediaType: MediaType =
        MediaType.valueOf(savedStateHandle.getLiveData("mediaType", "IMAGE").value!!)
    val mutableSelect = MutableLiveData<List<MediaModel>>(arrayListOf())

    /** 是否要显示待选数 */
    val showSelectedNum: Int =
        if (savedStateHandle.get<Boolean>("showSelectedNum") ?: true) 0 else mutableSelect.value!!.size

    /** 是否需要重置 */
    private val isreFreshClear: Boolean = savedStateHandle.get<Boolean>("isreFreshClear") ?: true

    /** 媒体库目录 */
    val albums = MediaStoreQuery.loadAlbums(getApplication(), mMediaType).map {
        it.map { album -> SysAlbumModel(album.albumId, album.previewUri, album.name, album.count) }
    }.asLiveData(Dispatchers.Default)

    val targetJob = MutableLiveData(false)
    private val targetAlbumId = MutableLiveData(-1L)

    /** 显示所有媒体 */
    val showAllMedia = MutableLiveData<List<IntruderItem<MediaModel>>>()
    /**
     * Runs the query again whenever targetAlbumId changes. With isNeedCamera, a placeholder of
     * type CAMERA is inserted at index 0 so it shows first, and every item is wrapped for the
     * adapter. distinctUntilChanged drops an emission that equals the previous list.
     */
    val loadAlbumMedia: LiveData<List<IntruderItem<MediaModel>>> =
        targetAlbumId.switchMap {
            return@switchMap MediaStoreQuery.loadMedia(
                getApplication(),
                it,
                mMediaType,
                isNeedGif
            ).map { items ->
                val list = ArrayList(items)

                if (isNeedCamera) list.add(0, MediaItem(0, "", -1, "", MediaType.CAMERA, 0, 0,0))
                list.map { it1 -> IntruderItem(it1.toMediaRecord()) }
            }.asLiveData(Dispatchers.Default)
        }.distinctUntilChanged()
    private val albumTitle =
        MutableLiveData(getApplication<Application>().getString(R.string.sys_album_all_medias))
    val albumTitle2: LiveData<String> = albumTitle

    /**
     * The album last applied by sortView, where -1 means all albums. Comparing against it decides
     * whether the selection is reset.
     */
    private var selectAlbumId = -1L

    /** 记录选择媒体的位置号 */
    val selectedMediaPositions = mutableListOf<MediaPosition>()
    /**
     * Maps a mediaId to its shared index in mutableSelect and selectedMediaPositions. After any
     * removal, the indexes above the removed one must shift down in all three places.
     */
    private val tempHashMapSelected = hashMapOf<String, Int>()
    /** 记录取消选择的媒体号 */
    private val removed = MutableLiveData<MediaPosition>()
    /**
     * Every removal is emitted, even one equal to the removal before it.
     */
    val removed2: LiveData<MediaPosition> = removed
    /** 记录是否选择了照片 */
    val hasMedia: MutableLiveData<Boolean> = MutableLiveData(mutableSelect.value!!.isNotEmpty())
    val notReady = MutableLiveData<Boolean>(false)

    /** 全选/取消全选正在执行 */
    private var isSelectingAll = false

    fun setVisibleIndex(index: Int) {
        mActionEvent.value = ActionEvent(Pair(index, 0L))
    }

    fun setVisibleMediaByIndex(index: Int, position: Long) {
        mActionEvent.value = ActionEvent(Pair(index, position))
    }

    /**
     * Builds the list for the callback: only media when onlyThis is true, otherwise the current
     * selection with media appended. An empty result returns without calling the callback.
     * Otherwise the callback runs on the main thread inside viewModelScope, so its lifetime is
     * tied to the view model's.
     */
    fun makeTemp(media: MediaModel?, onlyThis: Boolean = false, callback: (ArrayList<MediaModel>) -> Unit) {
        val list: MutableList<MediaModel>
        if (onlyThis) {
            list = ArrayList()
            if (media != null) {
                list.add(media)
            }
        } else {
            list = mutableSelect.value!!.toMutableList()
            if (media != null) {
                list.add(media)
            }
        }
        if (list.isEmpty()) {
            return
        }
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main.immediate) {
                callback(list as ArrayList<MediaModel>)
            }
        }
    }

    fun getIsGif(): Boolean {
        return isNeedGif
    }

    fun getIsCamera(): Boolean {
        return isNeedCamera
    }

    fun checkIsSelected(index: Int) {
        tabSelectIndex.value = index
    }

    fun checkSingleSelect() = mMaxSelectCount.value!! == 1

    /**
     * When isreFreshClear is set and the album differs from the last one, the whole selection is
     * cleared and every loaded item is unmarked before filtering. It then keeps the items whose
     * albumId matches, or all items for -1, in loaded order. loadAlbumMedia must already hold a
     * value, or the !! throws.
     */
    fun sortView(albumId: Long) {
        if (isreFreshClear && selectAlbumId != albumId) {
            selectedMediaPositions.clear()
            tempHashMapSelected.clear()
            mutableSelect.value = ArrayList()
            upDateView()
        }
        val oldList = ArrayList(loadAlbumMedia.value!!)
        val list = ArrayList<IntruderItem<MediaModel>>()
        for (i in oldList) {
            if (isreFreshClear && selectAlbumId != albumId) {
                i.media.isSelected = false
            }
            val isSelect = albumId == -1L || i.media.albumId == albumId
            if (isSelect) list.add(i)
        }
        showAllMedia.value = list
        selectAlbumId = albumId
    }

    /**
     * Removes one selected item and closes the gap in numbering. Example: A, B and C are selected
     * with numbers 1, 2, 3 at indexes 0, 1, 2. Removing B takes index 1, renumbers C from 3 to 2,
     * moves C's map entry from 2 to 1, and emits B's old position.
     */
    fun delteTemp(mediaModel: MediaModel) {
        val index = tempHashMapSelected.remove(mediaModel.mediaId)
        if (index != null) {
            val removedMedia = selectedMediaPositions.removeAt(index)
            selectedMediaPositions.forEachIndexed { position, position1 ->
                if (position1.number > removedMedia.number) {
                    selectedMediaPositions[position] =
                        position1.copy(position1.number - 1, position1.holderPosition)
                }

            }
            // Emitted before mutableSelect changes, so an observer of removed2 still sees the old
            // selection.
            removed.value = removedMedia
            val list = mutableSelect.value!!.toMutableList()
            list.removeAt(index)
            mutableSelect.value = list
            tempHashMapSelected.entries.forEach {
                if (it.value > index) tempHashMapSelected[it.key] = it.value - 1
            }
            upDateView()
        }
    }

    /** 更新列表信息 */
    fun setRecentItem(item: SysAlbumModel) {
        albumTitle.value = item.name
        val id = item.albumId
        // The album id travels as the second value of request 28 for the screen to act on.
        setVisibleMediaByIndex(28,id)
    }


    /**
     * Toggles select-all over showAllMedia. If the selection size equals the shown list size,
     * everything is cleared and unmarked. Otherwise each shown item that is enabled and not yet
     * selected is appended in list order, numbered after the existing ones, with its list index as
     * holderPosition. Example: with 5 shown and 2 selected, the other 3 get numbers 3, 4 and 5.
     * The callback receives true when items were selected and false when the selection was
     * cleared.
     */
    fun primToSysAlbum(callback: (Boolean) -> Unit) {
        // Blocks re-entry while a toggle is running. The flag is reset on both the early return
        // and the normal end.
        if (isSelectingAll) return
        isSelectingAll = true
        if (showAllMedia.value.isNullOrEmpty()) {
            isSelectingAll = false
            return
        }
        val mediaModels : MutableList<MediaModel>? = mutableSelect.value?.toMutableList()
        val isSelectedAll = mediaModels != null && showAllMedia.value!!.size == mediaModels.size
        val isPrim = isSelectedAll.not()
        if (isSelectedAll) {
            selectedMediaPositions.clear()
            tempHashMapSelected.clear()
            mutableSelect.value = ArrayList()
            showAllMedia.value?.forEach {
                it.media.isSelected = false
            }
        } else {
            val temp = mutableSelect.value!!.toMutableList()
            showAllMedia.value?.forEachIndexed { index, it ->
                if (!it.media.isSelected && it.media.enable) {
                    it.media.isSelected = true
                    tempHashMapSelected[it.media.mediaId] = temp.size
                    temp.add(it.media)
                    selectedMediaPositions.add(MediaPosition(selectedMediaPositions.size + 1, index))
                }
            }
            mutableSelect.value = temp
        }
        callback(isPrim)

        upDateView()
        isSelectingAll = false
    }

    /**
     * Appends one item at the end of the selection with the next number and its adapter index. The
     * call is ignored when the item is already in the map, or when the two lists differ in size,
     * because the map's indexes would then point at the wrong entries.
     */
    fun addMedia(mediaModel: MediaModel, index: Int) {
        if (tempHashMapSelected[mediaModel.mediaId] != null) return
        if (mutableSelect.value!!.size != selectedMediaPositions.size) return
        // The old size is the index the item will occupy after the append.
        tempHashMapSelected[mediaModel.mediaId] = mutableSelect.value!!.size
        val list = mutableSelect.value!!.toMutableList()
        list.add(mediaModel)
        mutableSelect.value = list
        selectedMediaPositions.add(MediaPosition(selectedMediaPositions.size + 1, index))
        upDateView()
    }

    fun setMaxSelect(number: Int) {
        selectState.value = Pair(number, selectState.value?.second ?: 0)
    }

    /**
     * Example with 3 items shown: 3 selected gives state 2, 1 selected gives 1, and none gives 0.
     * When showAllMedia is null, the size is compared against 0, which a non-empty selection never
     * matches.
     */
    fun upDateView() {
        hasMedia.value = mutableSelect.value!!.isNotEmpty()
        val max = selectState.value?.first ?: 0
        val state = when {
            mutableSelect.value!!.isEmpty() -> 0
            mutableSelect.value!!.size == showAllMedia.value?.size ?: 0 -> 2
            else -> 1
        }
        selectState.value = Pair(max, state)
    }

    fun photograph() {
        setVisibleIndex(100)
    }

    fun isEnableMore(): Boolean {
        return mutableSelect.value!!.size < mMaxSelectCount.value!!
    }

    /** 已选媒体数 */
    fun getSelectedCount(): Int = mutableSelect.value!!.size

    /** 已选媒体的序号，未选为0 */
    fun getSelectedNumber(mediaModel: MediaModel): Int {
        // The map gives the shared index, and that index gives the entry whose 1-based number is
        // shown on the item.
        val index = tempHashMapSelected[mediaModel.mediaId] ?: return 0
        return selectedMediaPositions[index].number
    }
}

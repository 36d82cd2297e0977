/*
 * Shows a bottom sheet with five sort choices for an album's files and passes the chosen SortType
 * to a callback. The album model is bound to the layout so it can show the current sort. Each
 * button sends one fixed type and then closes the sheet. The callback is cleared on dismiss, so no
 * choice is sent after the sheet goes away.
 */
package com.rallevex.gallery.ui.albumfile

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import album.model.AlbumModel
import app.album2.SortType
import app.databinding.ActionPanelBinding
import app.dialogs.BaseBottomSheetFragment
import app.locale.onDebouncedClick as debounce
import com.rallevex.gallery.R

class FileSortDialog : BaseBottomSheetFragment() {

    private var sortModel: AlbumModel? = null

    private var callback: ((SortType) -> Unit)? = null

    private val binding: ActionPanelBinding by lazyBinding()

    companion object {
        fun newInstance(sort: AlbumModel, callback: (SortType) -> Unit) = FileSortDialog().apply {
            this.sortModel = sort
            this.callback = callback
        }
    }

    override fun getLayoutId() = R.layout.dialog_file_sort

    override fun getTagName() = "弹窗-相册文件排序"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the callback here means the safe calls below do nothing after dismissal, even
        // if a click is still queued.
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the model and the callback must be present; if either is missing, the sheet closes
        // without binding anything.
        if (sortModel == null || callback == null) {
            dismiss()
            return
        }
        binding.setItem(sortModel)
        // The button ids do not match their meanings. btnMore sends IMPORT_DATE, btnCloseStrong
        // sends CREATE_DATE, btnHide sends FILE_SIZE, btnHome sends FILE_TYPE, and btnCopy sends
        // FILE_NAME.
        binding.btnMore.debounce {
            callback?.invoke(SortType.IMPORT_DATE)
            dismiss()
        }
        binding.btnCloseStrong.debounce {
            callback?.invoke(SortType.CREATE_DATE)
            dismiss()
        }
        binding.btnHide.debounce {
            callback?.invoke(SortType.FILE_SIZE)
            dismiss()
        }
        binding.btnHome.debounce {
            callback?.invoke(SortType.FILE_TYPE)
            dismiss()
        }
        binding.btnCopy.debounce {
            callback?.invoke(SortType.FILE_NAME)
            dismiss()
        }
    }
}

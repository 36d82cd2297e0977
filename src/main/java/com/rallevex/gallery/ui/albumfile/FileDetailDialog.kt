package com.rallevex.gallery.ui.albumfile

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.album2.AlbumFileModel
import app.databinding.ImageInfoBinding
import app.date.DateUtils
import app.dialogs.BaseBottomSheetFragment
import app.gallery.MediaInfo
import app.gallery.MediaStoreUtil
import app.media2.MediaType
import com.rallevex.gallery.R
import java.io.File

class FileDetailDialog : BaseBottomSheetFragment() {

    private var fileItem: AlbumFileModel? = null

    private val binding: ImageInfoBinding by lazyBinding()

    companion object {
        fun newInstance(item: AlbumFileModel) = FileDetailDialog().apply {
            // Kept in a field, not in arguments, so a fragment rebuilt by the system comes back
            // with it null.
            this.fileItem = item
        }
    }

    override fun getLayoutId() = R.layout.dialog_file_detail

    override fun getTitle() = "弹窗-相册文件详情"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an item there is nothing to show, so the view is not filled in.
        val imageInfo = fileItem ?: kotlin.run {
            j()
            return
        }
        binding.mediaInfo = imageInfo
        binding.nameText.text = getString(R.string.file_name, imageInfo.fileName)
        binding.fileSizeText.text = getString(
            R.string.file_size,
            imageInfo.run {
                // A size of 0 falls back to the file's length on disk and is stored back on the
                // model. A missing file still gives 0.
                if (size == 0L) {
                    size = File(MediaStoreUtil.getFilePath(uri)).length()
                }
                formattedSize()
            }
        )
        binding.importTimeText.text =
            getString(
                R.string.import_time_s, DateUtils.INSTANCE.formatTime(
                    imageInfo.importTime,
                    getString(R.string.sys_album_data_time_word_format)
                )
            )
        // 创建时间若为秒级时间戳则转为毫秒
        val createTime =
            if (imageInfo.createTime <= 32503651200L) imageInfo.createTime * 1000 else imageInfo.createTime
        binding.creationTimeText.text =
            getString(
                R.string.created_time_s,
                DateUtils.INSTANCE.formatTime(
                    createTime,
                    getString(R.string.sys_album_data_time_word_format)
                )
            )
        // Only images are sized without a Context. Every other media type goes through the video
        // path.
        val size = if (imageInfo.mediaType == MediaType.IMAGE)
            MediaInfo.getImageSize(null, imageInfo.uri)
        else
            MediaInfo.getVideoSize(requireContext(), Uri.parse(imageInfo.uri))
        // Shown as width x height, e.g. "1920x1080".
        binding.dimensionText.text = getString(R.string.file_dimension, "${size.first}x${size.second}")
    }
}

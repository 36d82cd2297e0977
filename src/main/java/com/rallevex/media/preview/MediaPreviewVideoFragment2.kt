package com.rallevex.media.preview

import android.os.Bundle
import android.view.View
import app.base.BaseBindingFragment
import app.databinding.AbstractVideoPreviewBinding
import app.gallery.MediaStoreUtil
import app.media2.MediaItem2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rallevex.gallery.R

/**
 * Video page for the new video player: it shows the first frame with a play icon, and a tap on
 * the icon plays the video in the preview screen's own player (MediaPreviewHost.playVideo). A tap
 * elsewhere shows or hides the screen's bars.
 */
class MediaPreviewVideoFragment2 : BaseBindingFragment() {

    private val binding by lazyBinding<AbstractVideoPreviewBinding>()

    companion object {
        fun newInstance(model: MediaItem2) = MediaPreviewVideoFragment2().also {
            it.arguments = Bundle().apply {
                putParcelable("media", model)
            }
        }
    }

    override fun getScreenName() = "预览文件-视频页"

    override fun getLayoutId() = R.layout.fragment_media_preview_video_pro

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        val path = arguments?.getParcelable<MediaItem2>("media")?.path ?: ""
        // A missing file shows the empty tip and no play icon.
        if (!MediaStoreUtil.pathExists(path, requireContext())) {
            binding.btnEmptyTip.visibility = View.VISIBLE
            binding.ivStartPlay.visibility = View.GONE
            return
        }
        Glide.with(binding.ivPic)
            .setDefaultRequestOptions(RequestOptions().frame(0))
            .load(path)
            .into(binding.ivPic)
        binding.ivStartPlay.setOnClickListener {
            (activity as? MediaPreviewHost)?.playVideo(path)
        }
        binding.vScreen.setOnClickListener {
            (activity as? MediaPreviewHost)?.toggleControlsLock()
        }
    }
}

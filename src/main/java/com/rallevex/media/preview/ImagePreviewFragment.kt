/*
 * Shows one MediaItem2 with Glide and picks the source from its path. A path starting with http
 * loads through UserAgentGlideUrl with the item's user agent, an existing local path loads
 * directly, and a missing argument or a missing local file shows the empty tip. Tapping the image
 * toggles the host's control lock. As in HdImagePreviewFragment, a landscape orientation request
 * is reset to portrait whenever this page's menu becomes visible.
 */
package com.rallevex.media.preview

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.rallevex.gallery.R
import app.media2.MediaItem2
import app.http.UserAgentGlideUrl
import databinding.FragmentMedaiPreviewImageBinding
import app.player.ui.HiltPreviewSettingsBaseFragment
import app.gallery.MediaStoreUtil

class ImagePreviewFragment : HiltPreviewSettingsBaseFragment() {

    override fun getScreenName(): String = "预览文件-图片2页"

    private val binding: FragmentMedaiPreviewImageBinding by lazyBinding()

    override fun getLayoutId(): Int = R.layout.fragment_medai_preview_image

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // Nullable here, unlike in HdImagePreviewFragment, so a missing argument falls through to
        // the empty tip.
        val model: MediaItem2? = arguments?.getParcelable("media")
        model?.let {
            // A plain prefix test, so https paths also match. Remote paths skip the pathExists
            // check, which is used only for local paths.
            if (it.path.startsWith("http")) {
                activity?.let {
                    Glide.with(binding.imageView)
                        .load(
                            UserAgentGlideUrl(
                                model.path,
                                model.userAgent ?: "",
                            )
                        )
                        .into(binding.imageView)
                }
            } else if (!MediaStoreUtil.pathExists(model.path, requireContext())) {
                binding.emptyTip.visibility = View.VISIBLE
            } else {
                Glide.with(binding.imageView)
                    .load(model.path)
                    .into(binding.imageView)
            }
        } ?: let {
            binding.emptyTip.visibility = View.VISIBLE
        }
        // Set whichever branch ran, so tapping still toggles the lock even when only the empty tip
        // is visible.
        binding.imageView.setOnClickListener {
            // The host must be a MediaPreviewHost or this cast throws on tap.
            activity?.let {
                (it as MediaPreviewHost).toggleControlsLock()
            }
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Checks only while the view exists, so that requireActivity is reached only for a created
        // page.
        if (menuVisible && view != null) {
            val orientation = requireActivity().requestedOrientation
            // Any of the three landscape modes becomes portrait, for example SENSOR_LANDSCAPE.
            // Other modes are kept.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            ) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    companion object {

        /**
         * Puts the item under the media key that onViewCreated reads back.
         */
        fun newInstance(model: MediaItem2): ImagePreviewFragment {
            val f = ImagePreviewFragment()
            f.arguments = Bundle().apply {
                putParcelable("media", model)
            }
            return f
        }
    }
}

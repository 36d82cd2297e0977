/*
 * Shows one MediaItem2, passed by newInstance under the media key, in a scale image view. If the
 * file exists, the host activity, as a MediaPreviewHost, supplies a PreviewConfig that switches
 * zoom, rotation, drag and double tap on or off. The image's callback toggles the host's control
 * lock. If the file is missing, only the empty tip is shown. Whenever this page's menu becomes
 * visible, a landscape activity is put back to portrait.
 */
package com.rallevex.media.preview

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.rallevex.gallery.R
import app.media2.MediaItem2
import databinding.FragmentMedaiPreviewHdImageBinding
import app.player.ui.HiltPreviewEventBaseFragment
import app.player.ui.PreviewConfig
import app.gallery.MediaStoreUtil

class HdImagePreviewFragment : HiltPreviewEventBaseFragment() {

    override fun getScreenName(): String = "预览文件-图片页"

    private val binding: FragmentMedaiPreviewHdImageBinding by lazyBinding()

    override fun getLayoutId(): Int = R.layout.fragment_medai_preview_hd_image

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // newInstance always sets this argument. A fragment created any other way has no media
        // argument, and the !! throws.
        val model: MediaItem2 = arguments?.getParcelable("media")!!
        if (MediaStoreUtil.pathExists(model.path, requireContext())) {
            // The host must be a MediaPreviewHost or the cast throws. Defaults apply only
            // when there is no activity.
            val config = activity?.let { (it as MediaPreviewHost).createPreviewConfig() } ?: PreviewConfig()
            binding.scaleImageView.loadImage(
                viewLifecycleOwner,
                model.path,
                enableZoom = config.enableZoom,
                enableRotation = config.enableRotation,
                enableDrag = config.enableDrag,
                enableDoubleTap = config.enableDoubleTap
            ) {
                // Uses activity? so that the callback does nothing once the fragment is detached.
                activity?.let {
                    (it as MediaPreviewHost).toggleControlsLock()
                }
            }
        } else {
            binding.emptyTip.visibility = View.VISIBLE
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // view != null limits the orientation reset to pages whose view has already been created.
        if (menuVisible && view != null) {
            val orientation = requireActivity().requestedOrientation
            // Only the three landscape requests are reset. Portrait, sensor, unspecified and other
            // requests are left unchanged.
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
        fun newInstance(model: MediaItem2): HdImagePreviewFragment {
            val f = HdImagePreviewFragment()
            f.arguments = Bundle().apply {
                putParcelable("media", model)
            }
            return f
        }
    }
}

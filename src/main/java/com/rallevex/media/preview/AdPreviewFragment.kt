/*
 * Shows a native ad as a preview page. onViewCreated first observes the ad slot in App's
 * adParameter and then asks the ad manager to load an ad for it. Each ad that arrives gets a click
 * callback that logs an analytics event. It is then marked not loaded, and its view is moved from
 * any earlier parent into this page's frame, with the empty tip hidden.
 */
package com.rallevex.media.preview

import app.ad.AdClickType
import app.locale.Analytics
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import app.databinding.ItemFrameBinding
import app.player.ui.HiltPreviewBaseFragment

class AdPreviewFragment: HiltPreviewBaseFragment() {

    private val binding: ItemFrameBinding by lazyBinding()

    override fun getScreenName(): String = "预览文件-广告页"

    private fun observeNativeAd() {
        // The same slot object is shared through App, so an ad view shown on another page can
        // arrive here.
        val nativeAdInPreviewImageView =
            App.get(this).adParameter.nativeAdInPreviewImageView
        nativeAdInPreviewImageView.observe(viewLifecycleOwner) {
            it?.let {
                it.attachTo(viewLifecycleOwner, null) { adType: AdClickType ->
                    if (adType == AdClickType.ImageAdClick || adType == AdClickType.VideoAdClick || adType == AdClickType.AdClick) {
                        Analytics.logEvent(
                            requireContext(),
                            "AdNativeAdClick",
                            StringBuilder().apply {
                                append("nativeAdInPreviewImage-")
                                if (adType == AdClickType.VideoAdClick) append("Video") else if (adType == AdClickType.ImageAdClick) append(
                                    "Image"
                                ) else append("Ad")
                            }.toString()
                        )
                    }
                }
            }
            it?.isLoaded = false
            it?.getAdView()?.let { view ->
                val parent = view.parent
                // A View can have only one parent, and addView throws if it still has one, so the
                // ad view is detached from its earlier container first.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
                // Clears any ad view shown earlier so that only the latest one stays in the frame.
                binding.frameLayout.removeAllViews()
                binding.emptyTip.visibility = View.GONE
                binding.frameLayout.addView(view)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_medai_preview_ad

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // The observer is registered before the load request, so a freshly loaded ad is delivered
        // to this page.
        observeNativeAd()
        App.get(this).appContext.adManager.loadNativeAdInPreviewImageView()
    }

    companion object {

        fun newInstance(): AdPreviewFragment {
            return AdPreviewFragment()
        }
    }
}

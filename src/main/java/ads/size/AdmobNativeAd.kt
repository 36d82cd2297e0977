/*
 * Loads one native ad, binds its assets into a layout supplied by the caller inside a
 * NativeAdView, and reports the result through a single callback. loadAd stores the listeners and
 * calls requestAd, which builds the loader. A success goes to onNativeAdLoaded, which builds the
 * view through inflateAdView and passes it on; failures and clicks go through loadListener. The
 * nullable nativeAdListener marks whether a request is still wanted: destroy and release clear it
 * first, so a load that finishes afterwards is dropped. attachTo ties view detachment to a
 * lifecycle owner, while destroy or release frees the ad itself.
 */
package ads.size

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ad.AdClickType
import app.ad.AdHolder
import app.ad.AdLoadError
import app.ad.AdMediaInfo
import app.ad.AdResult
import com.rallevex.gallery.R
import app.util.AdsLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.rallevex.ad.impl.admob.AdmobNativeAdOption

class AdmobNativeAd(private val adId: String, private val option: AdmobNativeAdOption) : AdHolder(), DefaultLifecycleObserver {
    /**
     * Held from a successful load until destroy or release destroys it.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Null before loadAd and after either teardown; onNativeAdLoaded uses this to tell a live
     * request from an abandoned one.
     */
    private var nativeAdListener: ((ViewGroup?, AdMediaInfo?, AdResult, AdLoadError?) -> Unit)? = null
    private var onAdClickListener: ((AdClickType) -> Unit)? = null
    private var onRemoveListener: ((ViewGroup) -> Unit)? = null

    /**
     * Built in inflateAdView from the ad's media and read by the click handler to tell video
     * clicks from image clicks.
     */
    private var mediaContent: AdMediaInfo? = null

    private var onAdLoaded: (() -> Unit)? = null
    private var onDetach: (() -> Unit)? = null

    private fun requestAd(context: Context, layoutResId: Int) {
        // When video is requested, the first test unit is swapped for the second one
        val id = if (adId == "ca-app-pub-3940256099942544/2247696110" && option.needVideo) "ca-app-pub-3940256099942544/1044960115" else adId
        // The forNativeAd lambda captures context and layoutResId, so the success path can inflate
        // without keeping them in fields.
        val builder = AdLoader.Builder(context, id)
            .forNativeAd { ad: NativeAd ->
                onNativeAdLoaded(context, layoutResId, ad)
            }
        // Video, aspect ratio and AdChoices options are applied only when video is requested;
        // otherwise the loader uses its defaults.
        if (option.needVideo) {
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(option.videoStartMuted).build()
            val adOptions = NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(option.ratio)
                .setAdChoicesPlacement(option.adChoicesPlacement)
                .build()
            builder.withNativeAdOptions(adOptions)
        }

        val adLoader = builder.withAdListener(loadListener).build()
        val adRequest = AdRequest.Builder().build()
        // Recorded just before the request, so a failure report carries the time this request
        // started.
        startTime = System.currentTimeMillis()
        adLoader.loadAd(adRequest)
    }

    private fun onNativeAdLoaded(context: Context, layoutResId: Int, nativeAd: NativeAd) {
        // A destroy or release that ran while the request was in flight leaves the listener null,
        // so the ad is destroyed without being shown.
        if (nativeAdListener == null) {
            nativeAd.destroy()
            return
        }
        this.nativeAd = nativeAd
        // The callback set by setOnShow runs here, before the view is inflated.
        onAdLoaded?.invoke()


        val adView = inflateAdView(context, nativeAd, layoutResId)
        // mediaContent was filled in by inflateAdView just before, so it describes this ad.
        nativeAdListener?.invoke(adView, mediaContent, AdResult.LoadSucceed, null)

        // The listener may call destroy or release from inside the callback above; if it did, the
        // view just built and the ad are torn down here as well.
        if (nativeAdListener == null) {
            setAdView(null)
            (adView.parent as? ViewGroup)?.removeView(adView)
            adView.destroy()
            nativeAd.destroy()
            mediaContent = null
        }
    }

    private fun inflateAdView(context: Context, nativeAd: NativeAd, layoutResId: Int): NativeAdView {
        // Starts at full width and wrap-content height; the media branch below replaces these with
        // MATCH_PARENT in both directions.
        val nativeAdView = NativeAdView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Inflated without attaching, so the layout root can be added to the new NativeAdView
        // explicitly.
        val root = LayoutInflater.from(context).inflate(layoutResId, nativeAdView, false) as ViewGroup
        (root.parent as? ViewGroup)?.removeAllViews()
        nativeAdView.addView(root)

        // Every asset view is optional, and a layout without a given id leaves that asset unbound.
        // A MediaView is created only when the layout has ad_media_layout, and it is placed inside
        // that frame.
        val mediaParent = root.findViewById<FrameLayout?>(R.id.ad_media_layout)
        val mediaView = mediaParent?.let {
            nativeAdView.apply {
                nativeAdView.mediaView = MediaView(context)
                nativeAdView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                it.addView(nativeAdView.mediaView)
            }.mediaView
        }

        val headlineView = root.findViewById<TextView?>(R.id.ad_headline)
        headlineView?.let {
            nativeAdView.headlineView = it
        }

        val bodyView = root.findViewById<TextView?>(R.id.ad_body)?.apply {
            nativeAdView.bodyView = this
        }

        val callToActionView = root.findViewById<Button?>(R.id.ad_call_to_action)?.apply {
            nativeAdView.callToActionView = this
        }

        val iconView = root.findViewById<ImageView?>(R.id.ad_app_icon)?.apply {
            nativeAdView.iconView = this
        }

        val priceView = root.findViewById<TextView?>(R.id.ad_price)?.apply {
            nativeAdView.priceView = this
        }

        val starRatingView = root.findViewById<RatingBar?>(R.id.ad_stars)?.apply {
            nativeAdView.starRatingView = this
        }

        val storeView = root.findViewById<TextView?>(R.id.ad_store)?.apply {
            nativeAdView.storeView = this
        }

        val advertiserView = root.findViewById<TextView?>(R.id.ad_advertiser)?.apply {
            nativeAdView.advertiserView = this
        }

        headlineView?.text = nativeAd.headline

        if (nativeAd.mediaContent != null && mediaView != null) {
            mediaView.setMediaContent(nativeAd.mediaContent!!)
        }

        // A missing text asset makes its view INVISIBLE, which keeps its space in the layout; only
        // the icon uses GONE and collapses.
        if (nativeAd.body == null) {
            bodyView?.visibility = View.INVISIBLE
        } else {
            bodyView?.visibility = View.VISIBLE
            bodyView?.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            callToActionView?.visibility = View.INVISIBLE
        } else {
            callToActionView?.visibility = View.VISIBLE
            callToActionView?.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            iconView?.visibility = View.GONE
        } else {
            iconView?.setImageDrawable(nativeAd.icon?.drawable)
            iconView?.visibility = View.VISIBLE
        }

        if (nativeAd.price == null) {
            priceView?.visibility = View.INVISIBLE
        } else {
            priceView?.visibility = View.VISIBLE
            priceView?.text = nativeAd.price
        }

        if (nativeAd.starRating == null) {
            starRatingView?.visibility = View.INVISIBLE
        } else {
            // starRating is a Double and is converted to Float for the RatingBar.
            starRatingView?.rating = nativeAd.starRating!!.toFloat()
            starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd.store == null) {
            storeView?.visibility = View.INVISIBLE
        } else {
            storeView?.visibility = View.VISIBLE
            storeView?.text = nativeAd.store
        }

        if (nativeAd.advertiser == null) {
            advertiserView?.visibility = View.INVISIBLE
        } else {
            advertiserView?.text = nativeAd.advertiser
            advertiserView?.visibility = View.VISIBLE
        }



        // The ad is assigned after every asset view is registered, so the SDK tracks impressions
        // and clicks on those views.
        nativeAdView.nativeAd = nativeAd

        val info = nativeAd.mediaContent
        // AdMediaInfo records the aspect ratio and whether the ad has video.
        nativeAd.mediaContent?.let {
            mediaContent = AdMediaInfo(
                this,
                it.aspectRatio,
                it.hasVideoContent()
            )
            AdsLogger.error("AdmobNativeAd: mediaContent aspectRatio ${mediaContent?.ratio}")
        }

        if (option.needVideo) {
            // A missing controller and a non-video asset both end here; only real video gets a
            // duration and lifecycle callbacks.
            if (info?.videoController == null || info.hasVideoContent() == false) {
                AdsLogger.error("AdmobNativeAd: Video status: Ad does not contain a video asset.")
            } else {
                mediaContent?.duration = info.duration
                nativeAd.mediaContent?.videoController?.let {
                    // Each playback event is forwarded to onAdClickListener as an AdClickType, so
                    // the caller sees video state changes through the same callback as clicks.
                    it.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                        override fun onVideoEnd() {
                            AdsLogger.error("AdmobNativeAd: Video status: Ended.")
                            super.onVideoEnd()
                            onAdClickListener?.invoke(AdClickType.VideoEnd)
                        }

                        override fun onVideoMute(isMuted: Boolean) {
                            AdsLogger.error("AdmobNativeAd: Video status: mute state($isMuted).")
                            super.onVideoMute(isMuted)
                            onAdClickListener?.invoke(if (isMuted) AdClickType.VideoIsMuted else AdClickType.VideoNotMuted)
                        }

                        override fun onVideoPause() {
                            AdsLogger.error("AdmobNativeAd: Video status: Paused.")
                            super.onVideoPause()
                            onAdClickListener?.invoke(AdClickType.VideoPause)
                        }

                        override fun onVideoPlay() {
                            AdsLogger.error("AdmobNativeAd: Video status: Played.")
                            super.onVideoPlay()
                            onAdClickListener?.invoke(AdClickType.VideoPlay)
                        }

                        override fun onVideoStart() {
                            AdsLogger.error("AdmobNativeAd: Video status: Started.")
                            super.onVideoStart()
                            onAdClickListener?.invoke(AdClickType.VideoStart)
                        }
                    })
                }
            }
        }

        // Stored in the base class so destroy, release and the attachTo observer can find and
        // detach it.
        setAdView(nativeAdView)
        return nativeAdView
    }

    /**
     * Same teardown as release, except onRemoveListener is given the parent before the view is
     * detached.
     */
    override fun destroy() {
        // Cleared first, so a load still in flight is discarded by onNativeAdLoaded.
        nativeAdListener = null
        (this.getAdView() as? NativeAdView)?.let { adView ->
            setAdView(null)
            adView.parent?.let {
                if (it is ViewGroup) {
                    onRemoveListener?.invoke(it)
                    it.removeView(adView)
                }
            }
            adView.destroy()
        }
        nativeAd?.destroy()
        nativeAd = null
        mediaContent = null

        onRemoveListener = null
        onAdLoaded = null
        onDetach = null
        onAdClickListener = null
    }

    /**
     * Like destroy, but the parent is not reported to onRemoveListener before removal.
     */
    override fun release() {
        // Clearing the listener here also makes a late load discard its ad.
        nativeAdListener = null
        (getAdView() as? NativeAdView)?.let { adView ->
            setAdView(null)
            adView.parent?.let {
                if (it is ViewGroup) {
                    it.removeView(adView)
                }
            }
            adView.destroy()
        }
        nativeAd?.destroy()
        nativeAd = null
        mediaContent = null

        onRemoveListener = null
        onAdLoaded = null
        onDetach = null
        onAdClickListener = null
    }

    /**
     * Replaces any earlier listeners and starts a new request on each call. block receives either
     * the view and media info with LoadSucceed, or nulls with LoadError and an AdLoadError.
     */
    override fun loadAd(
        context: Context,
        layoutResId: Int,
        onRemoveListener: ((ViewGroup) -> Unit)?,
        onAdClickListener: ((AdClickType) -> Unit)?,
        block: (View?, AdMediaInfo?, AdResult, AdLoadError?) -> Unit
    ) {
        nativeAdListener = block
        this.onAdClickListener = onAdClickListener
        this.onRemoveListener = onRemoveListener
        requestAd(context, layoutResId)
    }

    override fun setOnShow(block: () -> Unit) {
        this.onAdLoaded = block
    }

    override fun setOnClose(block: () -> Unit) {
        this.onDetach = block
    }

    /**
     * Each call adds a new observer. When the owner is destroyed, the click and remove listeners
     * are cleared and the view is detached from its parent without calling onRemoveListener; the
     * view and the ad are only freed by destroy or release.
     */
    override fun attachTo(
        lifecycleOwner: LifecycleOwner,
        onRemoveListener: ((ViewGroup) -> Unit)?,
        onAdClickListener: ((AdClickType) -> Unit)?
    ) {
        this.onAdClickListener = onAdClickListener
        this.onRemoveListener = onRemoveListener
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@AdmobNativeAd.onAdClickListener = null
                this@AdmobNativeAd.onRemoveListener = null
                (this@AdmobNativeAd.getAdView() as? NativeAdView)?.let {
                    (it.parent as? ViewGroup)?.removeView(it)
                }
            }
        })
    }

    companion object

    // Set again at the start of each request; a load error reports the start time of the
    // latest request.
    private var startTime = System.currentTimeMillis()

    /**
     * Handles both load failures and clicks for the request built in requestAd.
     */
    private val loadListener = object : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            val errorMessage =
                "domain: ${error.domain}, code: ${error.code}, message: ${error.message}"

            AdsLogger.error("AdmobNativeAd: Failed to load native ad with error $errorMessage")
            // A failure delivers no view or media info; the error carries the code, the message
            // and the start time of the request.
            nativeAdListener?.invoke(
                null,
                null,
                AdResult.LoadError,
                AdLoadError(
                    error.code,
                    error.message,
                    startTime
                )
            )
        }

        override fun onAdClicked() {
            super.onAdClicked()
            // mediaContent is null before a load and after teardown, so clicks at those times
            // count as image clicks.
            AdsLogger.error("AdmobNativeAd: ${if (mediaContent?.hasVideo == true) "VideoAdClicked" else "ImageAdClicked"}")
            onAdClickListener?.invoke(if (mediaContent?.hasVideo == true) AdClickType.VideoAdClick else AdClickType.ImageAdClick)
        }
    }
}

/*
 * Loads one AppLovin MAX native ad and hands its view to a result callback. loadAd() stores the
 * callbacks and starts a loader that either binds the ad into a caller layout with fixed view ids
 * or lets the SDK supply its own view. On success the listener stores the ad, records the view in
 * the holder and calls the result callback. If teardown has cleared resultCallback, it releases
 * the ad and loader instead. destroy() and release() both clear resultCallback first, and that
 * null is the signal the listener checks. attachTo() ties view detachment to a lifecycle owner
 * without releasing the ad.
 */
package app.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ad.AdClickType
import app.ad.AdHolder
import app.ad.AdLoadError
import app.ad.AdMediaInfo
import app.ad.AdResult
import app.util.AdsLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.rallevex.gallery.R

class ApplovinNativeAd(
    private val adId: String,
    private val useCustomLayout: Boolean
) : AdHolder(),
    DefaultLifecycleObserver {

    /**
     * Non-null only between loadAd and teardown; the listener reads null as meaning that no one is
     * waiting for the result.
     */
    private var resultCallback: ((View?, AdMediaInfo?, AdResult, AdLoadError?) -> Unit)? = null
    private var onViewDetached: ((ViewGroup) -> Unit)? = null
    private var onAdEvent: ((AdClickType) -> Unit)? = null
    private var onLoadStarted: (() -> Unit)? = null
    private var onCleared: (() -> Unit)? = null
    /**
     * The loader and the ad are kept so teardown can destroy the ad through the loader first, then
     * the loader itself.
     */
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAd: com.applovin.mediation.MaxAd? = null

    override fun setOnShow(block: () -> Unit) {
        onLoadStarted = block
    }

    override fun setOnClose(block: () -> Unit) {
        onCleared = block
    }

    /**
     * Overwrites the handlers set by attachTo, so passing null here clears them.
     */
    override fun loadAd(
        context: Context,
        layoutId: Int,
        onViewDetached: ((ViewGroup) -> Unit)?,
        onAdEvent: ((AdClickType) -> Unit)?,
        block: (View?, AdMediaInfo?, AdResult, AdLoadError?) -> Unit
    ) {
        resultCallback = block
        this.onAdEvent = onAdEvent
        this.onViewDetached = onViewDetached

        loadNativeAd(
            context, layoutId
        )
    }

    /**
     * Each id maps one ad asset to a view expected in layoutId; for example, the headline goes to
     * ad_title and the button to ad_call_to_action.
     */
    private fun createNativeAdView(context: Context, layoutId: Int): MaxNativeAdView {
        val nativeAdViewBuilder =
            MaxNativeAdViewBinder.Builder(layoutId)
                .setIconImageViewId(R.id.ad_icon)
                .setOptionsContentViewGroupId(R.id.ad_options)
                .setTitleTextViewId(R.id.ad_title)
                .setStarRatingContentViewGroupId(R.id.ad_star_rating)
                .setAdvertiserTextViewId(R.id.ad_advertiser)
                .setBodyTextViewId(R.id.ad_body)
                .setMediaContentViewGroupId(R.id.ad_media)
                .setCallToActionButtonId(R.id.ad_call_to_action).build()

        return MaxNativeAdView(nativeAdViewBuilder, context)
    }

    private fun loadNativeAd(
        context: Context,
        layoutId: Int
    ) {
        // Taken before the loader exists and passed into AdLoadError, so a failure carries the
        // moment the load began.
        val startTime = System.currentTimeMillis()
        nativeAdLoader = MaxNativeAdLoader(adId, context)
        nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdClicked(ad: com.applovin.mediation.MaxAd) {
                AdsLogger.error("ApplovinNativeAd: AdClick")
                onAdEvent?.invoke(AdClickType.AdClick)
            }

            // Both view and media info are null on failure; after teardown resultCallback is null,
            // and the failure goes unreported.
            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                val adLoadError = "adUnitId: ${adUnitId}, code: ${error.code}, message: ${error.message}"
                AdsLogger.error("ApplovinNativeAd: Failed to load native ad with error $adLoadError")
                resultCallback?.invoke(
                    null,
                    null,
                    AdResult.LoadError,
                    AdLoadError(error.code, error.message, startTime)
                )
            }

            override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: com.applovin.mediation.MaxAd) {
                // Local copy because destroy() or release() called from the result callback sets
                // nativeAdLoader to null.
                val loader = nativeAdLoader
                // Nobody waits for the result any more, so the ad is released at once
                if (resultCallback == null) {
                    loader?.destroy(ad)
                    loader?.destroy()
                    return
                }

                // Stored before the callback so destroy() or release() called from inside it can
                // release this ad.
                nativeAd = ad
                // The setOnShow callback runs only on a successful load, just before the view is
                // published.
                onLoadStarted?.invoke()
                // Recorded before the callback so destroy() or release() called from inside it can
                // find and detach the view through getAdView.
                setAdView(view)
                resultCallback?.invoke(
                    view,
                    AdMediaInfo(this@ApplovinNativeAd),
                    AdResult.LoadSucceed,
                    null
                )
                // The callback itself may have called destroy() or release(); then the view is
                // detached and the ad and loader are released through the local loader.
                if (resultCallback == null) {
                    // The view is removed from whatever parent holds it at this point, including
                    // one the callback may have added it to after tearing down.
                    view?.let {
                        (it.parent as? ViewGroup)?.removeView(it)
                        destroy()
                    }

                    loader?.destroy(ad)
                    loader?.destroy()
                }
            }
        })

        // Custom layout binds assets into layoutId through createNativeAdView; otherwise the
        // loader is asked for its own view.
        if (useCustomLayout)
            nativeAdLoader?.loadAd(createNativeAdView(context, layoutId))
        else
            nativeAdLoader?.loadAd()
    }

    /**
     * Unlike release(), reports the parent to onViewDetached before removing the view; neither
     * method invokes onCleared.
     */
    override fun destroy() {
        // Cleared first so a load that completes later is released by the listener instead of
        // being delivered.
        resultCallback = null
        (getAdView() as? MaxNativeAdView)?.let {
            // Cleared before detaching so getAdView no longer returns this view, even if
            // onViewDetached calls back into the holder.
            setAdView(null)
            (it.parent as? ViewGroup)?.let { viewGroup ->
                onViewDetached?.invoke(viewGroup)
                viewGroup.removeView(it)
            }
        }

        // The ad is destroyed through the loader before the loader itself; without this order, the
        // ad could not be destroyed through the loader.
        nativeAd?.let {
            nativeAdLoader?.destroy(it)
            nativeAd = null
        }

        nativeAdLoader?.destroy()
        nativeAdLoader = null

        onViewDetached = null
        onLoadStarted = null
        onCleared = null
        onAdEvent = null
    }

    /**
     * Same teardown as destroy(), but onViewDetached is never told the parent; the view is
     * detached before the holder slot is cleared.
     */
    override fun release() {
        resultCallback = null
        (getAdView() as? MaxNativeAdView)?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            setAdView(null)
        }

        nativeAd?.let {
            nativeAdLoader?.destroy(it)
            nativeAd = null
        }

        nativeAdLoader?.destroy()
        nativeAdLoader = null

        onViewDetached = null
        onLoadStarted = null
        onCleared = null
        onAdEvent = null
    }

    override fun attachTo(
        lifecycleOwner: LifecycleOwner,
        onViewDetached: ((ViewGroup) -> Unit)?,
        onAdEvent: ((AdClickType) -> Unit)?
    ) {
        this.onAdEvent = onAdEvent
        this.onViewDetached = onViewDetached
        // On owner destroy only the view is detached and event callbacks dropped, without calling
        // onViewDetached; ad and loader stay alive until destroy() or release().
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Only clears handlers and detaches the view, so a later destroy() or release() still
            // finds the ad and loader to release.
            override fun onDestroy(owner: LifecycleOwner) {
                this@ApplovinNativeAd.onAdEvent = null
                this@ApplovinNativeAd.onViewDetached = null
                (getAdView() as? MaxNativeAdView)?.let {
                    (it.parent as? ViewGroup)?.removeView(it)
                }
            }
        })
    }
}

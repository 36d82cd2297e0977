/*
 * Wraps an AppLovin MAX banner view so that it is built when a bound lifecycle owner reaches
 * onCreate and torn down at its onDestroy or by an explicit destroy(). bind() stores the ready and
 * removal callbacks and registers this object as the observer. onCreate then resolves an Activity
 * from the owner and builds the banner, handing a padded container to the ready callback while the
 * banner itself stays hidden. The listener's onAdLoaded reveals the banner. setOnShow and
 * setOnClose must be called before those lifecycle events for their callbacks to run, and both
 * teardown paths clear every callback.
 */
package app.ads

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ad.BaseBannerAd
import app.util.AdsLogger
import app.util.LocaleUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.rallevex.gallery.R

class ApplovinBannerAd(private val adId: String) : BaseBannerAd(),
    DefaultLifecycleObserver {
    /**
     * Holds the banner from loadBanner until teardown; while it is null, both teardown paths skip
     * the view and only clear callbacks.
     */
    private var adView: MaxAdView? = null
    private var onBeforeLoad: (() -> Unit)? = null
    private var onDestroyed: (() -> Unit)? = null
    private var onViewRemoved: ((ViewGroup) -> Unit)? = null
    private var onBannerReady: ((View) -> Unit)? = null

    /**
     * Runs only after bind() has added this observer; when no Activity can be resolved from the
     * owner, no banner is built and nothing is reported.
     */
    override fun onCreate(owner: LifecycleOwner) {
        LocaleUtils.INSTANCE.getActivity(owner)?.let { activity ->
            loadBanner(activity)
        }
    }

    override fun setOnShow(block: () -> Unit) {
        onBeforeLoad = block
    }

    override fun setOnClose(block: () -> Unit) {
        onDestroyed = block
    }

    override fun bind(
        lifecycleOwner: LifecycleOwner,
        viewRemoved: ((ViewGroup) -> Unit)?,
        block: (View) -> Unit
    ) {
        onBannerReady = block
        onViewRemoved = viewRemoved
        lifecycleOwner.lifecycle.addObserver(this@ApplovinBannerAd)
    }

    /**
     * onDestroyed fires only if a banner was built. Unlike destroy(), this path never reports the
     * parent to onViewRemoved, because that callback is cleared first.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        onBannerReady = null
        onViewRemoved = null
        adView?.let {
            onDestroyed?.invoke()
            val parent = (it.parent as? ViewGroup)
            parent?.removeView(it)
            it.destroy()
            adView = null
        }

        onBeforeLoad = null
        onDestroyed = null
    }


    private val adListener = object : MaxAdViewAdListener{
        override fun onAdExpanded(ad: MaxAd) {

        }

        override fun onAdCollapsed(ad: MaxAd) {

        }

        // Auto refresh is stopped after a load so the loaded ad stays, and the view leaves the
        // GONE state set at the end of loadBanner.
        override fun onAdLoaded(ad: MaxAd) {
            adView?.stopAutoRefresh()
            adView?.visibility = View.VISIBLE
            AdsLogger.error("ApplovinBannerAd: banner load success")
        }

        override fun onAdDisplayed(ad: MaxAd) {

        }

        override fun onAdHidden(ad: MaxAd) {

        }

        override fun onAdClicked(ad: MaxAd) {

        }

        // A failure is only logged: the banner stays GONE inside its padded container, and no
        // callback learns of it.
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            AdsLogger.error(
                "ApplovinBannerAd: banner FailedToLoad ${error.message} ${error.code}, ${error.waterfall} ${error.adLoadFailureInfo}"
            )
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        }
    }
    private fun loadBanner(activity: Activity) {
        // Built on the application context rather than the activity; its width matches the parent
        // and its height comes from the banner_height dimension.
        val adViewDisplay = MaxAdView(adId, activity.applicationContext)

        val heightPx = adViewDisplay.resources.getDimensionPixelSize(
            R.dimen.banner_height
        )

        // Set width and height
        adViewDisplay.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            heightPx
        )

        adViewDisplay.setListener(adListener)
        adViewDisplay.id = View.generateViewId()

        // Load the ad
        adViewDisplay.loadAd()
        // Stored after loadAd so the listener, which reaches the view only through this field, can
        // show it and teardown can release it.
        adView = adViewDisplay

        // 8 dp is converted with the activity's display metrics and truncated; for example, a
        // density of 2.625 gives 21.0, so 21 px above and below.
        val buttonPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            activity.resources.displayMetrics
        ).toInt()
        // Build final layout
        val container = FrameLayout(activity.applicationContext).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            isClickable = false
            setPadding(0, buttonPadding, 0, buttonPadding)
        }
        container.addView(adViewDisplay)
        // The show callback runs before the container reaches the ready callback, and both run
        // even if the load later fails.
        onBeforeLoad?.invoke()
        onBannerReady?.invoke(container)
        // Hidden after hand-off so the container holds only its padding until onAdLoaded makes the
        // banner visible.
        adView?.visibility = View.GONE
    }

    /**
     * Unlike onDestroy, this reports the current parent to onViewRemoved before detaching, and it
     * never invokes onDestroyed.
     */
    override fun destroy() {
        onBannerReady = null
        adView?.let {
            (it.parent as? ViewGroup)?.let { viewGroup ->
                onViewRemoved?.invoke(viewGroup)
                viewGroup.removeView(it)
            }

            it.destroy()
            adView = null
            onBannerReady = null
        }

        onViewRemoved = null
        onBeforeLoad = null
        onDestroyed = null
    }
}

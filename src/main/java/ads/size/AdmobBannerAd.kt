/*
 * Shows one banner ad inside a padded wrapper once a lifecycle owner is created, and tears it down
 * when that owner is destroyed or destroy is called. bind stores the view callbacks and registers
 * this object as an observer. onCreate resolves the activity and calls loadBanner, which builds
 * the AdView, starts its request and hands the wrapper to onViewLoaded at once, without waiting
 * for the ad to load. Both teardown paths clear every stored callback.
 */
package ads.size

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ad.BaseBannerAd
import app.util.LocaleUtils
import app.util.AdsLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdmobBannerAd(private val adId: String, private val adSize: AdSize?) : BaseBannerAd(), DefaultLifecycleObserver {
    private var adView: AdView? = null

    private var onViewLoaded: ((ViewGroup) -> Unit)? = null
    private var onViewRemoving: ((ViewGroup) -> Unit)? = null

    private var onPrepared: (() -> Unit)? = null
    private var onDestroyCallback: (() -> Unit)? = null

    private val adListener = BannerAdListener()

    private fun loadBanner(activity: Activity) {
        val adView = AdView(activity.applicationContext).apply {
            // A null adSize falls back to the standard banner size.
            setAdSize(adSize ?: AdSize.BANNER)
            adUnitId = adId
            id = View.generateViewId()
            // Only load failures reach BannerAdListener, which logs them; the caller gets no
            // callback when a banner fails to load.
            loadAd(AdRequest.Builder().build())
            adListener = this@AdmobBannerAd.adListener
        }

        this.adView = adView

        // 8 dp converted to pixels for the top and bottom padding; at a density of 2.0, for
        // example, it becomes 16 px.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, activity.resources.displayMetrics
        ).toInt()

        val frameLayout = FrameLayout(activity.applicationContext).apply {
            id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                -2, -2
            )
            isClickable = false
            setPadding(
                0, padding, 0, padding
            )
            addView(adView)
        }

        // Runs the setOnShow block and then delivers the wrapper, in the same call that starts the
        // request.
        onPrepared?.invoke()
        onViewLoaded?.invoke(frameLayout)
    }

    /**
     * The AdView's parent is the wrapper FrameLayout, so onViewRemoving receives the wrapper, not
     * the host container; unlike onDestroy, this path does not run the setOnClose callback.
     */
    override fun destroy() {
        onViewLoaded = null
        adView?.let {
            if (it.parent is ViewGroup) {
                onViewRemoving?.invoke(it.parent as ViewGroup)
                (it.parent as ViewGroup).removeView(it)
            }
            it.destroy()
            adView = null
            onViewLoaded = null
        }
        onViewRemoving = null
        onPrepared = null
        onDestroyCallback = null
    }

    override fun onCreate(owner: LifecycleOwner) {
        // If no activity can be resolved from the owner, nothing is loaded and adView stays null.
        val activity = LocaleUtils.INSTANCE.getActivity(owner) ?: return
        loadBanner(activity)
    }

    /**
     * addObserver replays lifecycle events up to the owner's current state, so binding to an owner
     * that is already created triggers onCreate and loads at once.
     */
    override fun bind(lifecycleOwner: LifecycleOwner, onViewRemoving: ((ViewGroup) -> Unit)?, onViewLoaded: (View) -> Unit) = with(lifecycleOwner) {
        this@AdmobBannerAd.onViewLoaded = onViewLoaded
        this@AdmobBannerAd.onViewRemoving = onViewRemoving
        lifecycle.addObserver(this@AdmobBannerAd)
    }

    override fun setOnShow(block: () -> Unit) {
        onPrepared = block
    }

    override fun setOnClose(block: () -> Unit) {
        this.onDestroyCallback = block
    }

    /**
     * The setOnClose callback runs only when a banner was created; that banner is then detached
     * from its wrapper and destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        onViewLoaded = null
        onViewRemoving = null
        adView?.let {
            onDestroyCallback?.invoke()
            if (it.parent is ViewGroup) {
                (it.parent as ViewGroup).removeView(it)
            }
            it.destroy()
            adView = null
        }

        onPrepared = null
        onDestroyCallback = null
    }

    private class BannerAdListener : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            AdsLogger.error("AdmobBannerAd: banner FailedToLoad ${loadAdError.message} ${loadAdError.code}")
        }
    }

    companion object
}

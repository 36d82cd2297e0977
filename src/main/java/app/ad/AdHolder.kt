package app.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

/**
 * One native ad of a provider. loadAd requests it and hands over the filled view; the view is kept
 * here, and isLoaded stays true from then until a screen that takes the view clears it, so the
 * next request loads a fresh ad.
 */
abstract class AdHolder {

    private var adView: View? = null

    var isLoaded = false

    fun getAdView(): View? = adView

    fun setAdView(view: View?) {
        adView = view
        isLoaded = view != null
    }

    abstract fun loadAd(
        context: Context,
        layoutResId: Int,
        onRemoveListener: ((ViewGroup) -> Unit)?,
        onAdClickListener: ((AdClickType) -> Unit)?,
        block: (View?, AdMediaInfo?, AdResult, AdLoadError?) -> Unit
    )

    abstract fun attachTo(
        lifecycleOwner: LifecycleOwner,
        onRemoveListener: ((ViewGroup) -> Unit)?,
        onAdClickListener: ((AdClickType) -> Unit)?
    )

    abstract fun setOnShow(block: () -> Unit)

    abstract fun setOnClose(block: () -> Unit)

    // Tears the ad down and tells the remove listener about the parent it leaves.
    abstract fun destroy()

    // Tears the ad down without telling anyone.
    abstract fun release()
}

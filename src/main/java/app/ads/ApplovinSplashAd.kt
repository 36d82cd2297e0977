/*
 * Shows a preloaded MAX app-open ad and forwards click and close events to the AdShowCallback
 * given to show(). Each show installs a fresh listener. Display failure goes through onAdHidden,
 * so the callback receives onClose whether the ad was shown or not. After closing, the listener
 * and the callback are both cleared, so later SDK events reach nothing.
 */
package app.ads

import android.app.Activity
import app.ad.AdShowCallback
import app.ad.BaseAppOpenAd
import app.util.AdsLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd

class ApplovinSplashAd(
    private val appOpenAd: MaxAppOpenAd,
) : BaseAppOpenAd() {

    /**
     * Set per show and cleared on hide, so clicks arriving after a close are dropped.
     */
    private var callback: AdShowCallback? = null

    override fun show(activity: Activity, callback: AdShowCallback) {
        AdsLogger.debug("ApplovinSplashAd: show ad.")
        this.callback = callback
        appOpenAd.setListener(object : MaxAdListener {
            override fun onAdDisplayed(ad: MaxAd) {
                AdsLogger.debug("ApplovinSplashAd: SplashAd showed")
            }

            override fun onAdLoadFailed(adUnitId: String, adError: MaxError) {
                AdsLogger.debug("ApplovinSplashAd: SplashAd failed to loaded: ${adError.message}")

            }

            override fun onAdClicked(ad: MaxAd) {
                AdsLogger.debug("ApplovinSplashAd: SplashAd clicked")
                this@ApplovinSplashAd.callback?.onClick()
            }

            override fun onAdHidden(ad: MaxAd) {
                AdsLogger.debug("ApplovinSplashAd: SplashAd hidden")
                // The listener is detached before onClose so events after the hide no longer reach
                // this object.
                appOpenAd.setListener(null)
                this@ApplovinSplashAd.callback?.onClose()
                this@ApplovinSplashAd.callback = null
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                AdsLogger.debug("ApplovinSplashAd: SplashAd failed to show: ${error.message}")
                onAdHidden(ad)
            }

            override fun onAdLoaded(ad: MaxAd) {
                AdsLogger.debug("ApplovinSplashAd: SplashAd loaded")
            }
        })

        // The ad is shown without an activity argument, so it depends only on the state already
        // held by appOpenAd.
        appOpenAd.showAd()
    }

}

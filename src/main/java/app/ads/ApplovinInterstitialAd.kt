/*
 * Adapts a preloaded MAX interstitial to the BaseInterstitialAd show flow. show() stores the
 * callback and activity, attaches this listener, and then shows through showInterstitial. Listener
 * events are forwarded to the base class's notify methods. Because display failure is routed
 * through onAdHidden, a failed show also ends in onAdDismiss and notifyDismissed.
 */
package app.ads

import android.app.Activity
import app.ad.AdShowCallback
import app.ad.AdResult
import app.ad.BaseInterstitialAd
import app.util.AdsLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

class ApplovinInterstitialAd(
    ad: MaxInterstitialAd,
) : BaseInterstitialAd() {

    private val interstitialAd = ad

    override fun show(activity: Activity, callback: AdShowCallback) {
        setCallback(callback)
        setPendingActivity(activity)
        // The listener is reattached on every show, after the callback and activity are stored, so
        // this show's events reach this callback.
        interstitialAd.setListener(adListener)
        // onAdDismiss is the fallback, so a show with no pending activity is reported as a
        // dismissal.
        showInterstitial(::onAdDismiss)
    }

    internal fun onAdDismiss() {
        AdsLogger.debug("ApplovinInterstitialAd: InterstitialAd was dismissed")
        notifyDismissed()
    }

    private val adListener = object : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            AdsLogger.debug("ApplovinInterstitialAd: InterstitialAd loaded")
        }

        override fun onAdLoadFailed(adUnitId: String, adError: MaxError) {
            AdsLogger.debug("ApplovinInterstitialAd: InterstitialAd failed to loaded: ${adError.message}")
        }

        override fun onAdDisplayed(ad: MaxAd) {
            AdsLogger.debug("ApplovinInterstitialAd: InterstitialAd showed")
            notifyResult(AdResult.ShowSucceed)
        }

        override fun onAdHidden(ad: MaxAd) {
            AdsLogger.debug("ApplovinInterstitialAd: InterstitialAd hidden")
            onAdDismiss()
        }

        override fun onAdClicked(ad: MaxAd) {
            AdsLogger.debug("ApplovinInterstitialAd: InterstitialAd clicked")
            notifyClicked()
        }

        // No failure result is sent; a display failure is reported as a dismissal through the same
        // path as a hide.
        override fun onAdDisplayFailed(ad: MaxAd, adError: MaxError) {
            AdsLogger.debug("ApplovinInterstitialAd: InterstitialAd failed to show: ${adError.message}")
            onAdHidden(ad)
        }
    }

    // Without an activity the ad cannot be shown, so the fallback runs instead
    protected fun showInterstitial(function: () -> Unit) {
        // The showing flag is raised only when an activity exists, just before showAd; the
        // fallback branch leaves it untouched.
        getPendingActivity()?.let {
            setShowing(true)
            interstitialAd.showAd(it)
        } ?: run { function.invoke() }
    }
}

/*
 * Wraps an interstitial ad that has already loaded and forwards its full-screen events to the
 * notifiers of the base class. show stores the callback and the activity, attaches contentCallback
 * and then shows the ad. If the base class has no pending activity, the ad is not shown and a
 * dismissal is reported instead.
 */
package ads.size

import android.app.Activity
import app.ad.AdResult
import app.ad.AdShowCallback
import app.ad.BaseInterstitialAd
import app.util.AdsLogger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class AdmobInterstitialAd(private val interstitialAd: InterstitialAd) : BaseInterstitialAd() {

        private val contentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                AdsLogger.debug("AdmobInterstitialAd: InterstitialAd clicked")
                notifyClicked()
            }

            override fun onAdDismissedFullScreenContent() {
                AdsLogger.debug("AdmobInterstitialAd: InterstitialAd hidden")
                notifyDismissed()
            }

            // A failed show clears the showing flag and is reported as a dismissal, so the callback
            // is not left waiting.
            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                AdsLogger.debug("AdmobInterstitialAd: InterstitialAd failed to show: ${p0.message}")
                setShowing(false)
                notifyDismissed()
            }

            override fun onAdShowedFullScreenContent() {
                AdsLogger.debug("AdmobInterstitialAd: InterstitialAd showed")
                notifyResult(AdResult.ShowSucceed)
            }
        }

        /**
         * contentCallback is attached before showing so that every full-screen event reaches the
         * notifiers.
         */
        override fun show(activity: Activity, callback: AdShowCallback) {
            setCallback(callback)
            setPendingActivity(activity)
            interstitialAd.fullScreenContentCallback = contentCallback

            showAdOrElse(contentCallback::onAdDismissedFullScreenContent)
        }

        /**
         * The showing flag is raised before the ad is shown; the failure callback lowers it again.
         */
        protected fun showAdOrElse(function: () -> Unit) {
            getPendingActivity()?.let {
                setShowing(true)
                interstitialAd.show(it)
                return
            }
            function.invoke()
        }

        companion object
    }

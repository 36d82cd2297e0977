package ads.size

import android.app.Activity
import app.ad.AdShowCallback
import app.ad.BaseAppOpenAd
import app.util.AdsLogger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows a loaded AdMob open-app ad; clicks and the close reach the callback of this show.
 */
class AdmobSplashAd(private val appOpenAd: AppOpenAd) : BaseAppOpenAd() {

    override fun show(activity: Activity, callback: AdShowCallback) {
        AdsLogger.debug("AdmobSplashAd: show ad.")
        appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                AdsLogger.debug("AdmobSplashAd: SplashAd clicked")
                callback.onClick()
            }

            override fun onAdDismissedFullScreenContent() {
                AdsLogger.debug("AdmobSplashAd: SplashAd hidden")
                callback.onClose()
            }

            // A failed show is reported to the caller as a close.
            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                AdsLogger.debug("AdmobSplashAd: SplashAd failed to show: ${p0.message}")
                callback.onClose()
            }

            override fun onAdShowedFullScreenContent() {
                AdsLogger.debug("AdmobSplashAd: SplashAd showed")
            }
        }
        appOpenAd.show(activity)
    }
}

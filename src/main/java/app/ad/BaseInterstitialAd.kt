package app.ad

import android.app.Activity

/**
 * A loaded interstitial of one provider. Subclasses bind callback and activity in show and report
 * the SDK events through the notify functions; showResult stays null until the ad has shown.
 */
abstract class BaseInterstitialAd {

    private var callback: AdShowCallback? = null

    private var pendingActivity: Activity? = null

    private var showing = false

    var showResult: AdResult? = null
        private set

    abstract fun show(activity: Activity, callback: AdShowCallback)

    fun setCallback(callback: AdShowCallback) {
        this.callback = callback
    }

    fun setPendingActivity(activity: Activity?) {
        pendingActivity = activity
    }

    fun getPendingActivity(): Activity? = pendingActivity

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    fun notifyResult(result: AdResult) {
        showResult = result
    }

    fun notifyClicked() {
        callback?.onClick()
    }

    // The ad is gone: the activity is let go and the callback hears of it once.
    fun notifyDismissed() {
        showing = false
        pendingActivity = null
        val cb = callback
        callback = null
        cb?.onClose()
    }
}

package com.rallevex.ad.impl.csj

import android.app.Activity
import android.content.Context
import app.ad.AdLoadResult
import app.ad.AdShowCallback
import app.ad.BaseAppOpenAd
import app.ad.BaseInterstitialAd
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData

/**
 * Test double under the adapter name AdProviderManager gives platform 3: every request fills at
 * once, and each ad closes as soon as it is shown, so AdManager's interval rules can be seen.
 */
class CsjAdProvider(context: Context, configMetaData: ConfigMetaData) : AdProvider(context, configMetaData) {
    init {
        sdkReady = true
    }

    override fun requestInterstitial(show: (AdLoadResult) -> Unit) {
        interstitialAd = object : BaseInterstitialAd() {
            override fun show(activity: Activity, callback: AdShowCallback) = callback.onClose()
        }
    }

    override suspend fun loadSplash(timeOut: Int, result: (AdLoadResult) -> Unit): BaseAppOpenAd =
        object : BaseAppOpenAd() {
            override fun show(activity: Activity, callback: AdShowCallback) = callback.onClose()
        }
}

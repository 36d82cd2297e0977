/*
 * Base for ad providers that makes every load wait for an SDK-ready flag and a configured unit id
 * before handing out banner, interstitial, native or splash ads. Subclasses set sdkReady and do
 * the real loading through the open and abstract hooks. Interstitial and splash ads are cached in
 * public fields and handed out once, and a loading flag turns away overlapping requests. Banner
 * and native ads that have been shown are tracked so destroy can release them. Waiting is done by
 * polling in 100 ms steps through retryUntil.
 */
package com.rallevex.ad

import android.content.Context
import kotlinx.coroutines.delay
import app.ad.AdHolder
import app.ad.AdLoadResult
import app.ad.AdResult
import app.ad.BaseAppOpenAd
import app.ad.BaseBannerAd
import app.ad.BaseInterstitialAd
import app.ad.NativeAdOption
import app.ad.AdSize
import app.util.AdsLogger

abstract class AdProvider(
    protected val context: Context,
    protected val configMetaData: ConfigMetaData,
) {
    /**
     * Nothing in this class sets this flag; while it stays false, every public load waits for it
     * and then returns null or SdkReady.
     */
    protected var sdkReady: Boolean = false

    var splashAd: BaseAppOpenAd? = null
    var interstitialAd: BaseInterstitialAd? = null
    private var splashLoading = false
    private var interstitialLoading = false

    /**
     * Banners join on show and leave on close, so destroy only reaches banners that are currently
     * shown.
     */
    private val activeAds = HashSet<BaseBannerAd>()
    /**
     * Keyed by the caller's id; showing a new ad under an existing id releases the old holder
     * first.
     */
    private val nativeAds: HashMap<String, AdHolder> = hashMapOf()

    open fun destroy() {
        interstitialAd = null
        // The set is copied and cleared before destroying, so callbacks fired by destroy that
        // touch the set do not change the list being iterated.
        activeAds.toList().apply {
            activeAds.clear()
        }.forEach {
            it.destroy()
        }
        nativeAds.toList().apply {
            nativeAds.clear()
        }.forEach {
            it.second.destroy()
        }
    }

    suspend fun loadBanner(timeOut: Int, adPos: AdSize?): BaseBannerAd? {
        if (configMetaData.bannerId.isBlank()) {
            AdsLogger.error("loadBanner: No bannerId configured!")
            return null
        }
        if (waitSdkReady(timeOut).not()) return null
        val ad = loadBannerAd(adPos)
        ad?.setOnShow { activeAds.add(ad) }
        ad?.setOnClose { activeAds.remove(ad) }
        return ad
    }

   suspend fun loadInterstitialAd(timeOut: Int, show: (AdLoadResult) -> Unit): Pair<BaseInterstitialAd?, AdResult> {
        if (configMetaData.interstitialId.isBlank()) {
            return null to AdResult.NotId
        }
        if (waitSdkReady(timeOut).not()) {
            return null to AdResult.SdkReady
        }
        // A cached ad is handed out and the field cleared, so the same instance is not returned
        // twice.
        if (interstitialAd != null) {
            val ad = interstitialAd
            interstitialAd = null
            return ad to AdResult.LoadSucceed
        }
        AdsLogger.error("loadInterstitialAd")

        if (interstitialLoading) {
            return null to AdResult.Loading
        }
        interstitialLoading = true
        try {
            // The result is only picked up by polling interstitialAd, so the request must store
            // its ad there; with timeOut 2500 the field is checked 26 times.
            requestInterstitial(show)
            retryUntil(timeOut.toLong(), predicate = { interstitialAd != null })
        } finally {
            interstitialLoading = false
        }
        val ad = interstitialAd
        if (ad != null) {
            interstitialAd = null
            return ad to AdResult.LoadSucceed
        }
        return null to AdResult.Timeout
    }

    suspend fun loadNativeAd(id: String, option: NativeAdOption): Pair<AdHolder?, AdResult> {
        val nid = configMetaData.nativeIds[option.idType]
        if (nid.isNullOrBlank()) {
            AdsLogger.error("loadNativeAd: No nativeId configured!")
            return null to AdResult.NotId
        }
        // Native loads use a fixed 5000 ms SDK wait rather than a caller timeout.
        if (!waitSdkReady(5000)) return null to AdResult.SdkReady
        val ad = createNativeAd(option)
        if (ad != null) {
            ad.setOnShow {
                val oldAd = nativeAds[id]
                oldAd?.let {
                    oldAd.release()
                }
                nativeAds[id] = ad
            }
            ad.setOnClose {
                nativeAds.remove(id)
            }
            return ad to AdResult.LoadSucceed
        }

        // Reached when createNativeAd gives null, which the default implementation always does.
        return null to AdResult.NotApi
    }

    open suspend fun loadBannerAd(adPos: AdSize?): BaseBannerAd? {
        return null
    }

    open fun createNativeAd(option: NativeAdOption): AdHolder? {
        return null
    }

    // Waits up to timeOut ms for the SDK to become ready; a non-positive timeOut does not wait.
    private suspend fun waitSdkReady(timeOut: Int): Boolean {
        if (!sdkReady) {
            if (timeOut <= 0) return false
            retryUntil(timeOut.toLong(), predicate = { sdkReady })
        }
        return sdkReady
    }

    // Checks predicate up to timeout / 100 + 1 times, pausing 100 ms after each failed check but the last.
    protected suspend fun retryUntil(timeout: Long, predicate: () -> Boolean) {
        // Example: timeout 250 gives times 2, so three checks with up to 200 ms of pauses;
        // return@repeat only ends the current pass, so once the predicate holds, the remaining
        // passes run without delay.
        val times = (timeout / 100).toInt()
        repeat(times + 1) {
            val isReady = predicate.invoke()
            if (isReady) return@repeat
            if (it != times) delay(100L)
        }
    }

    protected abstract fun requestInterstitial(show: (AdLoadResult) -> Unit)

    protected abstract suspend fun loadSplash(timeOut: Int, result: (AdLoadResult) -> Unit): BaseAppOpenAd?

    suspend fun showSplash(timeOut: Int, show: (AdLoadResult) -> Unit): Pair<BaseAppOpenAd?, AdResult> {
        if (configMetaData.splashId.isBlank()) {
            AdsLogger.error("showSplash: No splashId configured!")
            return null to AdResult.NotId
        }
        if (!waitSdkReady(timeOut)) {
            return null to AdResult.SdkReady
        }
        if (splashAd != null) {
            val ad = splashAd
            splashAd = null
            return ad to AdResult.LoadSucceed
        }
        AdsLogger.error("loadSplashAd")
        if (splashLoading) {
            return null to AdResult.Loading
        }
        splashLoading = true
        try {
            // Unlike interstitials, the splash result comes straight from loadSplash's return
            // value, and null is reported as Timeout.
            splashAd = loadSplash(timeOut, show)
        } finally {
            splashLoading = false
        }
        val ad = splashAd
        if (ad != null) {
            splashAd = null
            return ad to AdResult.LoadSucceed
        }
        return null to AdResult.Timeout
    }

}

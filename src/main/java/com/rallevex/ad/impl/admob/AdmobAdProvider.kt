/*
 * Wraps the Google Mobile Ads SDK behind AdProvider: construction starts SDK initialization,
 * banner and native calls only build wrapper objects from config ids, and interstitial and splash
 * loads send asynchronous requests. Their callbacks store the loaded ad in an inherited field and
 * then report AdLoadSuccess or AdLoadError to the caller's lambda, and loadSplash also waits
 * through retryUntil on that same field.
 */
package com.rallevex.ad.impl.admob

import android.content.Context
import ads.size.AdSizeMapper
import ads.size.AdmobBannerAd
import ads.size.AdmobInterstitialAd
import ads.size.AdmobNativeAd
import ads.size.AdmobSplashAd
import app.ad.AdLoadError
import app.ad.AdLoadResult
import app.ad.AdLoadSuccess
import app.ad.BaseAppOpenAd
import app.ad.BaseBannerAd
import app.ad.NativeAdOption
import app.ad.AdSize
import app.util.AdsLogger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData

class AdmobAdProvider(context: Context, configMetaData: ConfigMetaData) :
    AdProvider(context, configMetaData) {

    /**
     * sdkReady is set only inside the initialization completion callback, so it stays false until
     * the SDK reports completion; the load methods in this class do not check it.
     */
    init {
        MobileAds.initialize(context) {
            sdkReady = true
            AdsLogger.debug("AdmobAdProvider : init finish ${it.adapterStatusMap.size}")
        }
    }

    /**
     * No network request happens here; the nullable size goes through AdSizeMapper and is paired
     * with the configured banner id, and loading is left to the returned object.
     */
    override suspend fun loadBannerAd(packetQueue: AdSize?): BaseBannerAd {
        val adSize = AdSizeMapper.INSTANCE.mapToAdSize(packetQueue)
        return AdmobBannerAd(configMetaData.bannerId, adSize = adSize)
    }

    override fun requestInterstitial(block: (AdLoadResult) -> Unit) {

        // Taken before the request, so either outcome passes the same start time to block.
        val start = System.currentTimeMillis()
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, configMetaData.interstitialId, adRequest,
            object :
                InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    var code = adError.code
                    var msg = adError.message
                    block.invoke(AdLoadError(code, msg, start))
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    AdsLogger.error("success to load admob interstitial")
                    // The inherited interstitialAd field is assigned before block runs, so the
                    // caller can rely on it being set when it sees AdLoadSuccess.
                    interstitialAd = AdmobInterstitialAd(ad)
                    block.invoke(AdLoadSuccess(start))
                }
            })
    }

    override fun createNativeAd(option: NativeAdOption): AdmobNativeAd {

        // Precondition: nativeIds must have an entry for option.idType, otherwise the !! throws
        // NullPointerException.
        val idObj = configMetaData.nativeIds[option.idType]!!
        val optionObj = AdmobNativeAdOption.fromOption(option)
        return AdmobNativeAd(idObj, optionObj)
    }

    override suspend fun loadSplash(timeout: Int, onComplete: (AdLoadResult) -> Unit): BaseAppOpenAd? {

        val start = System.currentTimeMillis()
        val req = AdRequest.Builder().build()
        AppOpenAd.load(context, configMetaData.splashId, req, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    var code = adError.code
                    var msg = adError.message
                    onComplete.invoke(AdLoadError(code, msg, start))
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    AdsLogger.error("success to load admob splash")
                    splashAd = AdmobSplashAd(ad)
                    onComplete.invoke(AdLoadSuccess(start))
                }
            })

        // The load callback fills splashAd asynchronously, and retryUntil gets the timeout and a
        // check on that field; the value returned afterwards can still be null, and a failure is
        // reported only through onComplete.
        retryUntil(timeout.toLong(), {
            splashAd != null
        })
        return splashAd
    }

    companion object
}

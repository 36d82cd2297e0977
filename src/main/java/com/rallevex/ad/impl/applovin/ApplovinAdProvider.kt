/*
 * Backs AdProvider with the AppLovin MAX SDK: construction starts SDK initialization, native and
 * banner calls build wrappers from config ids, and interstitial and splash loads go through
 * wrapper objects kept in private fields. Each load call installs a new MaxAdListener that turns
 * the load outcome into an AdLoadResult and stores the wrapped ad in the inherited field. The same
 * listener passes click, display and hide events on to whatever listener the wrapper held before.
 * loadSplash then waits on the inherited splashAd field through retryUntil.
 */
package com.rallevex.ad.impl.applovin

import android.content.Context
import app.ad.AdLoadError
import app.ad.AdLoadResult
import app.ad.AdLoadSuccess
import app.ad.BaseAppOpenAd
import app.ad.BaseBannerAd
import app.ad.NativeAdOption
import app.ad.AdSize
import app.ads.ApplovinBannerAd
import app.ads.ApplovinInterstitialAd
import app.ads.ApplovinNativeAd
import app.ads.ApplovinSplashAd
import app.ads.AppOpenAdWrapper
import app.ads.InterstitialAdWrapper
import app.util.AdsLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData

class ApplovinAdProvider(context: Context, configMetaData: ConfigMetaData) :
    AdProvider(context, configMetaData) {
    /**
     * Created on the first loadSplash call and reused afterwards; it is wrapped into
     * ApplovinSplashAd once a load succeeds.
     */
    private var splashAd2: AppOpenAdWrapper? = null
    /**
     * Same lifecycle as splashAd2: it is built once, reused, and wrapped into
     * ApplovinInterstitialAd when a load succeeds.
     */
    private var interstitialAd2: InterstitialAdWrapper? = null

    /**
     * sdkReady becomes true only in the initialize completion callback, and verbose logging is
     * turned on before initialization starts.
     */
    init {
        val sdkConfiguration =
            AppLovinSdkInitializationConfiguration.builder(configMetaData.appId, context)
                .setMediationProvider("max")
                .build()
        AppLovinSdk.getInstance(context).settings.setVerboseLogging(true)
        AppLovinSdk.getInstance(context).initialize(sdkConfiguration) {
            sdkReady = true
        }
    }

    override fun createNativeAd(option: NativeAdOption): ApplovinNativeAd {
        val id = configMetaData.nativeIds[option.idType]!!
        val manual = option.isManual
        return ApplovinNativeAd(id, manual)
    }

    /**
     * The requested size is not used; only the configured banner id goes into the wrapper.
     */
    override suspend fun loadBannerAd(packetQueue: AdSize?): BaseBannerAd {
        return ApplovinBannerAd(configMetaData.bannerId)
    }

    override fun requestInterstitial(block: (AdLoadResult) -> Unit) {
        val start = System.currentTimeMillis()


        // The !! on interstitialAd2 holds because this lambda runs only from the listener
        // installed below, and that listener is set after the field has been assigned.
        val loadedListener = {
            interstitialAd = ApplovinInterstitialAd(interstitialAd2!!)
            block.invoke(AdLoadSuccess(start))
        }

        // The error goes to block first, and then the failure info and waterfall are logged.
        val failedListener: (error: MaxError) -> Unit = {
            var code = it.code
            var msg = it.message
            block.invoke(AdLoadError(code, msg, start))
            AdsLogger.error(
                "fail to load applovin interstitial: " +
                        "${it.adLoadFailureInfo}, water fall: ${it.waterfall}"
            )

        }

        interstitialAd2 = interstitialAd2 ?: InterstitialAdWrapper(
            configMetaData.interstitialId,
            context
        )


        // This is read before setListener replaces it, so the earlier listener still gets click,
        // display and hide events through the new one.
        val delegate = interstitialAd2?.listener

        interstitialAd2!!.setListener(object : MaxAdListener {
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) = failedListener(error)

            override fun onAdLoaded(ad: MaxAd) = loadedListener()

            override fun onAdClicked(ad: MaxAd) {
                delegate?.onAdClicked(ad)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                delegate?.onAdDisplayFailed(ad, error)
            }

            override fun onAdDisplayed(ad: MaxAd) {
                delegate?.onAdDisplayed(ad)
            }

            override fun onAdHidden(ad: MaxAd) {
                delegate?.onAdHidden(ad)
            }
        })
        // The listener is installed before loadAd, so this call's outcome goes to this call's
        // block.
        interstitialAd2!!.loadAd()
    }

    override suspend fun loadSplash(timeout: Int, onComplete: (AdLoadResult) -> Unit): BaseAppOpenAd? {

        val start = System.currentTimeMillis()

        val loadedListener = {
            AdsLogger.error("success to load applovin splash")
            splashAd = ApplovinSplashAd(splashAd2!!)
            onComplete.invoke(AdLoadSuccess(start))
        }

        val failedListener: (error: MaxError) -> Unit = {
            val code = it.code
            val msg = it.message
            onComplete.invoke(AdLoadError(code, msg, start))
            AdsLogger.error(
                "fail to load applovin splash: " + it.adLoadFailureInfo
                        + ", waterfall: ${it.waterfall}"
            )
        }

        // As with the interstitial, an existing wrapper is kept rather than rebuilt, so repeated
        // loadSplash calls share one ad object and each call replaces its listener.
        splashAd2 = splashAd2 ?: AppOpenAdWrapper(configMetaData.splashId, context)

        val delegate = splashAd2?.listener

        splashAd2?.setListener(object : MaxAdListener {
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) = failedListener(error)
            override fun onAdLoaded(ad: MaxAd) = loadedListener()

            override fun onAdClicked(ad: MaxAd) {
                delegate?.onAdClicked(ad)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                delegate?.onAdDisplayFailed(ad, error)

            }

            override fun onAdDisplayed(ad: MaxAd) {
                delegate?.onAdDisplayed(ad)

            }

            override fun onAdHidden(ad: MaxAd) {
                delegate?.onAdHidden(ad)
            }

        })
        splashAd2?.loadAd()

        // splashAd is filled only by the asynchronous loaded callback, and retryUntil gets the
        // timeout and a check on it; the return value can therefore be null, and a failure reaches
        // the caller only through onComplete.
        retryUntil(timeout.toLong(), {
            splashAd != null
        })

        return splashAd
    }

    companion object
}

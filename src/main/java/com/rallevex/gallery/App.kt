package com.rallevex.gallery

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import app.ad.AdManager
import app.branding.AppComponents
import app.branding.ApplicationComponent
import app.branding.UsageTracker
import app.cloudsync2.AppConfig
import app.cloudsync2.CloudSyncManager
import app.crypto.BillingManager
import app.util.AdsLogger
import com.rallevex.ad.LoadAdErr
import com.rallevex.gallery.ad.AdParameter
import com.rallevex.gallery.ad.UserActionCounter
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.MainScope

/**
 * The application. It builds the hand-written graph in AppComponents, receives the three app-wide
 * stores through AppInjector, and holds the ad parameters and the start-up state the screens read.
 */
class App : Application(), GeneratedComponentManagerHolder, Configuration.Provider {

    private val componentManager = ApplicationComponentManager {
        AppComponents.builder().appModule(ApplicationContextModule(this)).build()
    }

    /** Set by AppInjector.injectAppConfig. */
    lateinit var settingsContext: AppConfig

    /** Set by AppInjector.injectCloudSyncManager. */
    lateinit var cloudSyncContext: CloudSyncManager

    /** Set by AppInjector.injectUsageTracker. */
    lateinit var appContext: UsageTracker

    val adParameter = AdParameter()

    /** Null for a new user while splash ads for new users are off. */
    val splashAdParameter: AdParameter?
        get() = adParameter.ofSplash(this)

    /** Null for a new user while interstitials for new users are off. */
    val interstitialAdParameter: AdParameter?
        get() = adParameter.ofInterstitial(this)

    /**
     * True until the first import finished; ads stay away while the album guide may still show.
     * Starts from the "album_file_guide_show" flag in "config" that ImportFileActivity clears.
     */
    var isAlbumGuideShow = true

    /** True while at least one activity is started. */
    var isInForeground = false
        private set

    private var startedActivities = 0

    private val scope = MainScope()

    private var billingReady = false

    private val pendingAfterBilling = mutableListOf<() -> Unit>()

    override fun componentManager(): ApplicationComponentManager = componentManager

    /** WorkManager starts on demand with this, when CloudSyncManager first schedules the sync worker. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as ApplicationComponent).inject(this)
        super.onCreate()
        isAlbumGuideShow = getSharedPreferences("config", Context.MODE_PRIVATE)
            .getBoolean("album_file_guide_show", true)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
                isInForeground = true
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
                isInForeground = startedActivities > 0
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Starts what needs the user's agreement: the action counters, the ad SDK with the intervals
     * from the ad parameters, and billing, whose cached VIP state checkAdThen waits for.
     */
    fun initFeatures() {
        UserActionCounter.initialize(this)
        AdManager.setSdkConfig(AD_UNITS)
        AdManager.init(
            this,
            adParameter.platform(this),
            { adParameter.getSplashAdAndInterstitialAdTimeInterval(this) },
            { adParameter.getSplashAdTimeInterval(this) },
            { adParameter.getInterstitialAdTimeInterval(this) },
            null
        )
        BillingManager.initialize(this, scope, listOf("com.gallery.year1", "com.gallery.month"), true, false) {
            billingReady = true
            val pending = pendingAfterBilling.toList()
            pendingAfterBilling.clear()
            pending.forEach { it.invoke() }
        }
    }

    /**
     * Runs block once billing has loaded its cached state, so a VIP check inside it is answered.
     */
    fun checkAdThen(block: () -> Unit) {
        if (billingReady) block() else pendingAfterBilling.add(block)
    }

    /** Failed ad loads are only logged. */
    fun loadAdResult(unitId: String, error: LoadAdErr, isPreload: Boolean) {
        AdsLogger.error("loadAdResult: $unitId preload=$isPreload error=$error")
    }

    companion object locator {
        /**
         * The ad units of each network, by the platform numbers AdProviderManager knows (1 AdMob,
         * 5 AppLovin MAX); adParameter.adPlatform picks the one used. AdMob's are its published
         * sample units.
         */
        private val AD_UNITS: Map<Int, Map<String, Any?>> = mapOf(
            1 to mapOf(
                "appId" to "ca-app-pub-3940256099942544~3347511713",
                "splashId" to "ca-app-pub-3940256099942544/9257395921",
                "interstitialId" to "ca-app-pub-3940256099942544/1033173712",
                "bannerId" to "ca-app-pub-3940256099942544/6300978111",
                "nativeIds" to mapOf(
                    "manual" to "ca-app-pub-3940256099942544/2247696110",
                    "medium" to "ca-app-pub-3940256099942544/2247696110"
                )
            ),
            5 to mapOf(
                "appId" to "rallevex-gallery-max-sdk-key",
                "splashId" to "rallevex-max-app-open",
                "interstitialId" to "rallevex-max-interstitial",
                "bannerId" to "rallevex-max-banner",
                "nativeIds" to mapOf("manual" to "rallevex-max-native", "medium" to "rallevex-max-native-medium")
            )
        )

        fun get(context: Context): App = context.applicationContext as App

        fun get(fragment: Fragment): App = get(fragment.requireContext())
    }
}

/*
 * Gates and displays banner, native, interstitial and splash ads from one provider, with all state
 * held in this process-wide object. setSdkConfig must run before init, because init asks the
 * stored config for the provider of the given scene; while the provider is null most calls report
 * NotProvider and loadBanner does nothing. Show calls pass three gates in order: a per-key call
 * counter persisted in the "AD_CONFIG" preferences, time windows built from the interval suppliers
 * and the last close timestamps, and a load through the provider launched on a main-thread
 * coroutine scope. Results reach callers only through listener lambdas, each also logged, and the
 * showing flag blocks overlapping show calls until a result arrives.
 */
package app.ad

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ad.provider.AdProviderManager
import app.util.AdsLogger
import app.util.AppContextHolder
import com.rallevex.ad.AdProvider
import kotlin.random.Random
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AdManager {

    private lateinit var application: Application

    private lateinit var preferences: SharedPreferences

    /**
     * Receives the activity after each non-splash interstitial closes; because postValue is used,
     * observers get it on the main thread and see only the latest value if several arrive before
     * delivery.
     */
    private val events = MutableLiveData<FragmentActivity>()

    /**
     * Created by the first setSdkConfig call and updated in place by later ones; init reads the
     * provider from it.
     */
    private var config: AdProviderSource? = null

    /**
     * Null until init finds a config, and again after release; each ad call copies it into a local
     * first, so a running load keeps the provider it started with.
     */
    private var provider: AdProvider? = null

    /**
     * pendingSampling lets initSampling draw only once until showSplash sets it back to true;
     * sampled then picks an interstitial instead of a splash ad in preloadSplash, showSplash and
     * checkShowSplash.
     */
    private var pendingSampling = true
    private var sampled = false

    private var adScene = 0
    private var testMode = false
    /**
     * Cleared by every showInterstitial result and then set again from the ad's own showResult
     * after a close.
     */
    private var lastShowSucceeded = false
    /**
     * Set at the start of a show call and cleared by its result listener; while true, show calls
     * with showPending return at once without any callback, and preloadSplash reports Showing.
     */
    private var showing = false
    private var interstitialPending = false

    /**
     * Suppliers of seconds, invoked on every check so the windows follow current values; a null
     * supplier counts as 0 seconds.
     */
    private var loadIntervalSeconds: (() -> Int)? = null
    private var splashIntervalSeconds: (() -> Int)? = null
    private var showIntervalSeconds: (() -> Int)? = null
    private var timeoutIntervalSeconds: (() -> Int)? = null

    /**
     * Millisecond timestamps of the last recorded closes; lastShownAt is stamped by both record
     * methods and drives the timeout window.
     */
    private var lastShownAt = 0L
    private var lastPreloadAt = 0L
    private var lastInterstitialAt = 0L
    /**
     * Per-key earliest time, in epoch milliseconds, at which showInterstitial may show that key
     * again; filled from intervalTimes when an ad closes.
     */
    private var nextAllowedTimes = hashMapOf<String, Long>()

    private val cache = hashMapOf<String, Long>()

    private const val silentSplashKey = "silent_splash"

    private var defaultIntervalSeconds = 60
    private var lastTimestamp = -1L


    /**
     * Created on first use; MainScope runs launched loads on the main dispatcher with a supervisor
     * job, so one failing launch does not cancel the others.
     */
    private val scope by lazy { MainScope() }

    /**
     * In-memory counters for checkFrequency; both maps persist to the same preference keys, so a
     * key used with both shares one stored value while counting separately in memory.
     */
    private val showCounts = hashMapOf<String, Int>()

    private val splashCounts = hashMapOf<String, Int>()

    /**
     * Read only by init, so it must be set before init to affect which provider is chosen.
     */
    fun setTestMode(value: Boolean) {
        testMode = value
    }

    fun setLastShowSucceeded(value: Boolean) {
        lastShowSucceeded = value
    }

    fun setLogEnabled(value: Boolean) {
        AdsLogger.setEnabled(value)
    }

    private fun recordTime(time: Long?) {
        // A null time falls back to now; both callers pass the timestamp they just took, so
        // lastShownAt matches it exactly.
        lastShownAt = time ?: System.currentTimeMillis()
    }
    private fun recordLoadTime() {
        lastInterstitialAt = System.currentTimeMillis()
        recordTime(lastInterstitialAt)
    }
    private fun recordShowTime() {
        lastPreloadAt = System.currentTimeMillis()
        recordTime(lastPreloadAt)
    }

    /**
     * Returns true while fewer than the timeout supplier's seconds have passed since lastShownAt;
     * with a null supplier or 0 the limit is 0 ms and the result is normally false.
     */
    private fun isShowIntervalElapsed(): Boolean {
        val elapsed = System.currentTimeMillis() - lastShownAt
        return elapsed < (timeoutIntervalSeconds?.invoke() ?: 0) * 1000
    }

    // True while an interstitial is still held back by one of the time intervals.
    private fun isLoadIntervalElapsed(): Boolean {
        val elapsed = System.currentTimeMillis() - lastInterstitialAt
        // The method returns false only once both windows have passed and no timeout window is
        // open. Example: show interval 30 s, load interval 10 s, timeout 0; last interstitial
        // close 40 s ago but last splash close 5 s ago gives 5000 < 10000, so it still returns
        // true.
        if (elapsed >= (showIntervalSeconds?.invoke() ?: 0) * 1000) {
            val sincePreload = System.currentTimeMillis() - lastPreloadAt
            if (sincePreload >= (loadIntervalSeconds?.invoke() ?: 0) * 1000 && !isShowIntervalElapsed()) {
                return false
            }
        }
        return true
    }

    private fun isWithinSplashInterval(): Boolean {
        val elapsed = System.currentTimeMillis() - lastPreloadAt
        // True while the splash interval since the last splash close is running, or while the
        // shared timeout window is open.
        return elapsed < (splashIntervalSeconds?.invoke() ?: 0) * 1000 || isShowIntervalElapsed()
    }

    // Counts calls per key (also persisted) and tells whether this call falls on the configured interval.
    private fun checkFrequency(
        counts: MutableMap<String, Int>,
        key: String,
        interval: Int,
        resetOnZero: Boolean = true,
        reset: Boolean = false,
        checkOnly: Boolean = false
    ): Boolean {
        // The in-memory count wins; otherwise reset starts at interval, an immediate match, and
        // the normal path reads the persisted value, defaulting to 1.
        val stored = counts[key] ?: if (reset) interval else preferences.getInt(key, 1)
        // Interval 0 never matches and skips the modulo by zero; interval 1 always matches.
        // Example with interval 3: stored 1 and 2 miss and step to 2 and 3, then stored 3 matches.
        val isMatch = interval != 0 && stored % interval == 0
        if (checkOnly) return isMatch
        // With resetOnZero false a match returns without writing, so the count stays on the
        // matching value until a caller resets it after an ad actually loads.
        if (isMatch && !resetOnZero) return true
        // A match with resetOnZero true restarts the cycle at 1; a miss steps the count forward in
        // memory and in preferences.
        val newValue = if (isMatch && resetOnZero) 1 else stored + 1
        counts[key] = newValue
        preferences.edit().putInt(key, newValue).apply()
        return isMatch
    }
    /**
     * Updates an existing source in place; only the first call builds an AdProviderManager. The
     * provider is not fetched again here, so the config must be set before init for init to find
     * one.
     */
    fun setSdkConfig(config: Map<Int, Map<String, Any?>>) {
        val source = this.config
        if (source != null) {
            source.setConfig(config)
        } else {
            val manager = AdProviderManager()
            manager.setConfig(config)
            this.config = manager
        }
    }

    fun release() {
        // After this, calls report NotProvider until init runs again with a config present.
        provider?.destroy()
        provider = null
    }

    fun isProviderReady(): Boolean {
        return provider != null
    }

    /**
     * Hands out the mutable LiveData itself, so callers can observe it and also post to it.
     */
    fun getEvents(): MutableLiveData<FragmentActivity> {
        return events
    }

    fun init(
        context: Context,
        scene: Int,
        loadInterval: (() -> Int)?,
        splashInterval: (() -> Int)?,
        showInterval: (() -> Int)?,
        timeoutInterval: (() -> Int)?
    ) {
        // The cast throws ClassCastException if the application context is not an Application.
        application = context.applicationContext as Application
        AppContextHolder.init(application)

        // Counters from checkFrequency persist here across restarts; init must run before any show
        // or check call reads them, since the property is lateinit.
        preferences = application.getSharedPreferences("AD_CONFIG", Context.MODE_PRIVATE)

        adScene = scene
        // Null when setSdkConfig has not run yet.
        provider = config?.getProvider(scene, testMode)

        loadIntervalSeconds = loadInterval
        splashIntervalSeconds = splashInterval
        showIntervalSeconds = showInterval
        timeoutIntervalSeconds = timeoutInterval
    }

    fun isAppType5(): Boolean {
        // Scene 5 moves the next-interstitial preload from right after show returns into the close
        // callback.
        return adScene == 5
    }

    fun isShowing(): Boolean {
        return showing
    }

    fun isInterstitialPending(): Boolean {
        return interstitialPending
    }

    fun initSampling(rate: Int) {
        if (pendingSampling) {
            pendingSampling = false
            // rate is a percentage: 25 samples with probability 0.25; 0 or less never samples, 100
            // or more always does.
            sampled = rate > 0 && Random.nextDouble() < rate / 100.0
        }
    }

    fun loadBanner(
        lifecycleOwner: LifecycleOwner,
        enable: Boolean,
        onAdClosed: ((ViewGroup) -> Unit)? = null,
        option: AdSize? = null,
        onAdLoaded: (View) -> Unit,
    ) {
        // Nothing is reported when disabled or without a provider; the load uses a 3000 timeout
        // and a null ad is only logged.
        val adProvider = provider
        AdsLogger.error("loadBanner: provider == $adProvider")
        if (adProvider != null && enable) {
            scope.launch {
                val ad = adProvider.loadBanner(3000, option)
                AdsLogger.error("loadBanner: ad == $ad")
                if (ad != null) {
                    ad.bind(lifecycleOwner, onAdClosed, onAdLoaded)
                }
            }
        }
    }

    fun loadNative(
        key: String,
        option: NativeAdOption = NativeAdOption(),
        context: Context,
        layoutRes: Int,
        lifecycleOwner: LifecycleOwner? = null,
        errorCallback: ((String, AdLoadResult) -> Unit)? = null,
        removeCallback: ((ViewGroup) -> Unit)? = null,
        clickCallback: ((AdClickType) -> Unit)? = null,
        showCallback: (View?, AdMediaInfo?, AdResult) -> Unit
    ) {
        val adProvider = provider
        AdsLogger.error("loadNative: provider == $adProvider")
        // Wraps showCallback so every result is logged before it is passed on.
        val listener2: (View?, AdMediaInfo?, AdResult) -> Unit = { o, nativeAdView, adResult ->
            AdsLogger.error("loadNative: result == $adResult, hasVideo: ${nativeAdView?.hasVideo}")
            showCallback.invoke(o, nativeAdView, adResult)
        }
        // Without a provider the callback runs synchronously with NotProvider; otherwise results
        // arrive later from the coroutine.
        if (null == adProvider) listener2.invoke(null, null, AdResult.NotProvider)
        else scope.launch {
            // Dropped when the owner is destroyed so the error callback does not outlive it.
            var errorListener = errorCallback
            if (errorListener != null) {
                // lifecycleOwner must be non-null whenever errorCallback is given.
                lifecycleOwner!!.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        errorListener = null
                    }
                })
            }

            // The pair holds the loaded ad or null and the provider's result; a null ad passes
            // that result straight on.
            adProvider.loadNativeAd(key, option).run {
                if (first != null) {
                    // Each result of loadAd goes to showCallback; an error also reaches
                    // errorCallback with the key, unless the owner has been destroyed by then.
                    first!!.loadAd(context, layoutRes, removeCallback, clickCallback) { view, nativeAdView, adResult, error ->
                        listener2.invoke(view, nativeAdView, adResult)
                        error?.let {
                            AdsLogger.error("loadNative Error: ${it.code}-${it.message}")
                            errorListener?.invoke(key, it)
                        }
                    }
                } else {
                    listener2.invoke(null, null, second)
                }
            }
        }
    }

    fun preloadInterstitial(
        enable: Boolean,
        listenerTimeout: ((String, AdLoadResult, Boolean) -> Unit)? = null,
        listenerResult: ((AdResult) -> Unit)? = null
    ) {
        val listenerResult2: (AdResult) -> Unit = {
            AdsLogger.error("preloadInterstitial: result == $it")
            listenerResult?.invoke(it)
        }
        val adProvider = provider
        // Results are Disabled, NotProvider, LoadCache when an interstitial is already cached, or
        // LoadSucceed; a load that yields no ad produces no result call, only the error lambda
        // reports, through listenerTimeout.
        if (!enable) listenerResult2.invoke(AdResult.Disabled)
        else if (null == adProvider) listenerResult2.invoke(AdResult.NotProvider)
        else if (adProvider.interstitialAd != null) listenerResult2.invoke(AdResult.LoadCache)
        else scope.launch {
            adProvider.loadInterstitialAd(0) { error ->
                AdsLogger.error("preloadInterstitial Error: ${error.code}-${error.message}")
                listenerTimeout?.invoke(
                    "Interstitial",
                    error,
                    true
                )
            }.run {
                if (first != null) {
                    val ad = first!!
                    // The loaded ad is cached on the provider, where checkShowSplash and later
                    // preloads look for it.
                    adProvider.interstitialAd = ad
                    listenerResult2.invoke(AdResult.LoadSucceed)
                }
            }
        }
    }

    fun preloadSplash(
        key: String,
        limit: Int,
        type: Int = 0,
        listenerTimeout: ((String, AdLoadResult, Boolean) -> Unit)? = null
    ) {
        // Results here are only logged; callers learn about load errors only through
        // listenerTimeout.
        val listener: (AdResult) -> Unit = { AdsLogger.error("preloadSplash: result == $it") }
        val adProvider = provider
        if (showing) listener.invoke(AdResult.Showing)
        else if (limit == 0) listener.invoke(AdResult.Disabled)
        else if (null == adProvider) listener.invoke(AdResult.NotProvider)
        else {
            // checkOnly peeks at the counter without advancing it, so the preload happens only on
            // the call count that the next show would accept; on a miss nothing happens, not even
            // a log.
            if (checkFrequency(showCounts, key, limit, checkOnly = true)) {
                // type is used as the sampling percentage, and only the first draw since the last
                // showSplash counts.
                initSampling(type)
                scope.launch {
                    if (!sampled)
                        // Unsampled sessions cache a splash ad and sampled ones an interstitial,
                        // matching what checkShowSplash looks for.
                        adProvider.showSplash(0) { error ->
                            AdsLogger.error("preloadSplash Splash Error: ${error.code}-${error.message}")
                            listenerTimeout?.invoke("Splash", error, true)
                        }.run {
                            if (first != null) {
                                val ad = first!!
                                adProvider.splashAd = ad
                            }
                            listener.invoke(second)
                        }
                    else {
                        adProvider.loadInterstitialAd(0) { error ->
                            AdsLogger.error("preloadSplash Interstitial Error: ${error.code}-${error.message}")
                            listenerTimeout?.invoke(
                                "Interstitial",
                                error,
                                true
                            )
                        }.run {
                            if (first != null) {
                                val ad = first!!
                                adProvider.interstitialAd = ad
                            }
                            listener.invoke(second)
                        }
                    }
                }
            }

        }
    }

    fun showInterstitial(
        activity: FragmentActivity,
        key: String,
        limit: Int,
        timeout: Int = 0,
        preloadNext: Boolean = true,
        skipShow: Boolean = false,
        isSplash: Boolean = false,
        intervalTimes: HashMap<String, Int> = hashMapOf(),
        showPending: Boolean = true,
        listenerShow: (() -> Unit)? = null,
        listenerTimeout: ((String, AdLoadResult, Boolean) -> Unit)? = null,
        listenerShowing: ((Boolean) -> Unit)? = null,
        listener: (() -> Unit)? = null,
        listenerResult: ((AdResult) -> Unit)? = null,
    ) {
        val adProvider = provider
        AdsLogger.error("showInterstitial: provider == $adProvider")
        // Every result resets showing and interstitialPending and clears lastShowSucceeded, so the
        // next show call is no longer blocked.
        val listenerResult2: (AdResult) -> Unit = {
            AdsLogger.error("showInterstitial: result == $it")
            lastShowSucceeded = false
            listenerResult?.invoke(it)
            showing = false
            interstitialPending = false
        }
        // With showPending true an overlapping call returns silently, without any listener call;
        // with false it proceeds alongside the running one.
        if (showPending && showing) return
        showing = true
        interstitialPending = true
        val result = AdResult.Disabled
        when {
            limit == 0 -> listenerResult2.invoke(result)
            null == adProvider -> listenerResult2.invoke(AdResult.NotProvider)
            else -> {
                // Non-splash calls count in splashCounts and splash calls in showCounts.
                val checkCounts = if (isSplash) showCounts else splashCounts

                if (skipShow) {
                    // skipShow advances or holds the counter like a real show but reports success
                    // without loading anything.
                    checkFrequency(checkCounts, key, limit, false)
                    listenerResult2.invoke(AdResult.LastOperationShowAdSucceed)
                } else {
                    // On a miss the counter steps forward; on a match it stays on the matching
                    // value, so a call later blocked by time or a failed load matches again next
                    // time.
                    if (!checkFrequency(
                            checkCounts,
                            key,
                            limit,
                            false
                        )
                    ) listenerResult2.invoke(AdResult.IntervalInterception)
                    else {
                        listenerShow?.invoke()
                        if ((if (isSplash) {
                                isWithinSplashInterval()
                            } else {
                                // A per-key deadline from an earlier close replaces the global
                                // windows for that key. Example: intervalTimes {"home": 30} on a
                                // close at time T blocks key "home" until T + 30000 ms.
                                if (nextAllowedTimes[key] == null) isLoadIntervalElapsed()
                                else System.currentTimeMillis() < nextAllowedTimes[key]!!
                            })
                        ) listenerResult2.invoke(AdResult.TimeIntervalInterception)
                        else scope.launch {
                            // timeout bounds the load; any result other than LoadSucceed is
                            // reported as Timeout.
                            val (interstitialAd, adResult) = adProvider.loadInterstitialAd(timeout) { error ->
                                AdsLogger.error("showInterstitial Error: ${error.code}-${error.message}")
                                listenerTimeout?.invoke("Interstitial", error, true)
                            }

                            if (adResult == AdResult.LoadSucceed) {
                                // Only now is the counter reset to 1, starting the next cycle.
                                checkFrequency(
                                    checkCounts,
                                    key,
                                    limit,
                                    true
                                )
                                listenerShowing?.invoke(true)
                                val ad = interstitialAd!!
                                ad.show(activity, object : AdShowCallback {
                                    override fun onClick() {
                                        listener?.invoke()
                                    }

                                    override fun onClose() {
                                        // Non-splash closes stamp lastInterstitialAt, splash
                                        // closes lastPreloadAt; both stamp lastShownAt.
                                        if (isSplash) recordShowTime()
                                        else recordLoadTime()
                                        // New deadlines are kept only where later than the
                                        // existing ones; for non-splash closes the map is then
                                        // cleared, so only names whose new deadline beat the old
                                        // one remain limited.
                                        val updated = HashMap<String, Long>()
                                        for ((name, seconds) in intervalTimes) {
                                            val time = System.currentTimeMillis() + seconds * 1000
                                            val previous = nextAllowedTimes[name] ?: 0L
                                            if (time > previous) {
                                                updated[name] = time
                                            }
                                        }
                                        if (!isSplash) nextAllowedTimes.clear()
                                        for ((name, time) in updated) {
                                            nextAllowedTimes[name] = time
                                        }
                                        listenerResult2.invoke(AdResult.ShowSucceed)
                                        if (!isSplash) events.postValue(activity)
                                        // Runs after listenerResult2, which had cleared the flag,
                                        // so the ad's own showResult decides the final value.
                                        setLastShowSucceeded(ad.showResult == AdResult.ShowSucceed)
                                        // Scene 5 preloads the next interstitial only after the
                                        // close; its load errors reach listenerTimeout with false.
                                        if (preloadNext && isAppType5()) {
                                            scope.launch {
                                                val (nextAd, nextResult) = adProvider.loadInterstitialAd(0) { error ->
                                                    AdsLogger.error("showInterstitial Error: ${error.code}-${error.message}")
                                                    listenerTimeout?.invoke("Interstitial", error, false)
                                                }
                                                if (nextResult == AdResult.LoadSucceed) {
                                                    adProvider.interstitialAd = nextAd
                                                }
                                            }
                                        }
                                    }
                                })
                                listenerShowing?.invoke(false)
                                // Outside scene 5 the next interstitial is preloaded as soon as
                                // show returns, without waiting for the close.
                                if (preloadNext && !isAppType5()) {
                                    val (nextAd, nextResult) = adProvider.loadInterstitialAd(0) { error ->
                                        AdsLogger.error("showInterstitial Error: ${error.code}-${error.message}")
                                        listenerTimeout?.invoke("Interstitial", error, false)
                                    }
                                    if (nextResult == AdResult.LoadSucceed) {
                                        adProvider.interstitialAd = nextAd
                                    }
                                }
                            } else listenerResult2.invoke(AdResult.Timeout)
                        }
                    }
                }
            }
        }
    }

    fun showSplash(
        activity: FragmentActivity,
        key: String,
        limit: Int,
        timeout: Int = 0,
        intervalTimes: HashMap<String, Int> = hashMapOf(),
        showPending: Boolean = true,
        listenerShow: (() -> Unit)? = null,
        listenerTimeout: ((String, AdLoadResult, Boolean) -> Unit)? = null,
        listenerShowing: ((Boolean) -> Unit)? = null,
        listener: (() -> Unit)? = null,
        listenerResult: ((AdResult) -> Unit)? = null,
    ) {
        // Unlike showInterstitial, results reset only showing, leaving interstitialPending and
        // lastShowSucceeded as they were.
        val listenerResult2: (AdResult) -> Unit = {
            AdsLogger.error("showSplash: result == $it")
            listenerResult?.invoke(it)
            showing = false
        }
        if (showPending && showing) return
        showing = true
        val adProvider = provider
        // The counter check below holds on a match and steps on a miss, as in showInterstitial,
        // and is keyed in showCounts.
        if (limit == 0) listenerResult2.invoke(AdResult.Disabled)
        else if (null == adProvider) listenerResult2.invoke(AdResult.NotProvider)
        else if (!checkFrequency(showCounts, key, limit, false, false, false)) listenerResult2.invoke(
            AdResult.IntervalInterception
        )
        else {
            listenerShow?.invoke()
            if (isWithinSplashInterval()) listenerResult2.invoke(AdResult.TimeIntervalInterception)
            else scope.launch {
                // Re-arms sampling so the next initSampling draws anew; this launch still uses the
                // current sampled value.
                pendingSampling = true
                if (!sampled) {
                    adProvider.showSplash(timeout) { error ->
                        AdsLogger.error("showSplash Error: ${error.code}-${error.message}")
                        listenerTimeout?.invoke(
                            "Splash",
                            error,
                            true
                        )
                    }.run {
                        if (first != null) {
                            val ad = first!!
                            // A loaded ad resets its counter to 1 before it is shown.
                            checkFrequency(showCounts, key, limit, true, false, false)
                            listenerShowing?.invoke(true)
                            ad.show(activity, object : AdShowCallback {
                                override fun onClick() {
                                    listener?.invoke()
                                }

                                override fun onClose() {
                                    recordShowTime()
                                    // Unlike showInterstitial, deadlines are only extended here,
                                    // never cleared, and nextAllowedTimes is written in place.
                                    for ((name, seconds) in intervalTimes) {
                                        val time = System.currentTimeMillis() + seconds * 1000
                                        val previous = nextAllowedTimes[name] ?: 0L
                                        if (time > previous) {
                                            nextAllowedTimes[name] = time
                                        }
                                    }
                                    listenerResult2.invoke(AdResult.ShowSucceed)
                                }
                            })
                            listenerShowing?.invoke(false)
                        } else {
                            checkFrequency(showCounts, key, limit, false, false, false)
                            // An empty load is reported as Timeout whatever result the provider
                            // gave.
                            listenerResult2.invoke(AdResult.Timeout)
                        }
                    }
                } else {
                    // Sampled sessions show an interstitial through the same callbacks, counter
                    // and time stamps as the splash path.
                    adProvider.loadInterstitialAd(timeout) { error ->
                        AdsLogger.error("showSplash Error: ${error.code}-${error.message}")
                        listenerTimeout?.invoke(
                            "Interstitial",
                            error,
                            true
                        )
                    }.run {
                        if (first != null) {
                            val ad = first!!
                            checkFrequency(showCounts, key, limit, true, false, false)
                            listenerShowing?.invoke(true)
                            ad.show(activity, object : AdShowCallback {
                                override fun onClick() {
                                    listener?.invoke()
                                }

                                override fun onClose() {
                                    recordShowTime()
                                    for ((name, seconds) in intervalTimes) {
                                        val time = System.currentTimeMillis() + seconds * 1000
                                        val previous = nextAllowedTimes[name] ?: 0L
                                        if (time > previous) {
                                            nextAllowedTimes[name] = time
                                        }
                                    }
                                    listenerResult2.invoke(AdResult.ShowSucceed)
                                }
                            })
                            listenerShowing?.invoke(false)
                        } else {
                            checkFrequency(showCounts, key, limit, false, false, false)
                            listenerResult2.invoke(AdResult.Timeout)
                        }
                    }
                }
            }
        }
    }

    fun checkShowSplash(key: String, limit: Int, listenerResult: ((AdResult) -> Unit)?): Boolean {
        val listenerResult2: (AdResult) -> Unit = {
            AdsLogger.error("checkShowSplash: result == $it")
            listenerResult?.invoke(it)
        }
        // Runs the same gates as showSplash without showing anything or touching showing; the
        // counter still steps on a miss. Returns true only when the ad the current sampling choice
        // needs is already cached, for example by preloadSplash, and reports Timeout when it is
        // not.
        val adProvider = provider
        if (limit == 0) listenerResult2.invoke(AdResult.Disabled)
        else if (null == adProvider) listenerResult2.invoke(AdResult.NotProvider)
        else if (!checkFrequency(showCounts, key, limit, false, false, false)) listenerResult2.invoke(
            AdResult.IntervalInterception
        )
        else {
            if (isWithinSplashInterval()) listenerResult2.invoke(AdResult.TimeIntervalInterception)
            else {
                if (sampled) {
                    if (adProvider.interstitialAd == null) listenerResult2.invoke(AdResult.Timeout)
                    else {
                        listenerResult2.invoke(AdResult.LoadSucceed)
                        return true
                    }
                } else {
                    if (adProvider.splashAd == null) listenerResult2.invoke(AdResult.Timeout)
                    else {
                        listenerResult2.invoke(AdResult.LoadSucceed)
                        return true
                    }
                }
            }
        }
        return false
    }

}

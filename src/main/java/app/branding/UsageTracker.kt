/*
 * Keeps per-install usage state in the "config" SharedPreferences and turns it into counters,
 * pop-up gates and analytics events. Most counters share one pattern: a private field caches the
 * stored value, with 0 meaning "not read yet". Today's epoch day from DateUtils decides whether a
 * daily counter starts over, and each change is written back at once. Interval gates count calls
 * in a stored integer and return true on every interval-th call. New-user reports are limited to
 * one attempt per process by private flags and one event per install by stored booleans, and they
 * run only within a day of first launch.
 */
package app.branding

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.crypto.BillingManager
import app.date.DateUtils
import app.locale.Analytics
import app.locale.ContextUtils
import app.settings.PasswordStore
import app.settings.ThemeManager
import app.settings.UserPrefs
import com.rallevex.gallery.App
import com.rallevex.gallery.ad.NativeAdManager
import com.rallevex.gallery.data.AppDatabase
import com.rallevex.gallery.ui.vip.VipActivity
import debuglog.AppLog
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsageTracker(val appContext: Context) {

    val prefs: SharedPreferences =
        appContext.getSharedPreferences("config", Context.MODE_PRIVATE)
    val storageHelper: ThemeManager = ThemeManager(appContext)
    /**
     * SYNCHRONIZED lazy: the PasswordStore is built on the first read of prefsHelper, and
     * concurrent first reads share one instance.
     */
    private val prefsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PasswordStore(prefs)
    }
    val prefsHelper: PasswordStore
        get() = prefsLazy.value

    val pageLiveData = MutableLiveData<Any?>()
    /**
     * Read once at construction; assigning it changes only this instance, because nothing in this
     * class writes "user_protocol_showed" back.
     */
    var userProtocolShown = prefs.getBoolean("user_protocol_showed", false)
    /**
     * 0 means the stored time has not been read yet, so the getter goes back to prefs until a
     * nonzero value is cached.
     */
    private var firstLaunchTimeCache: Long = 0L
    val firstLaunchTime: Long
        get() {
            if (firstLaunchTimeCache == 0L) {
                firstLaunchTimeCache = prefs.getLong("first_time_starting_app_time", 0L)
                // No stored time means this is the first launch, so the current time is stored and
                // becomes the first-launch time from then on.
                if (firstLaunchTimeCache == 0L) {
                    prefs.edit {
                        putLong(
                            "first_time_starting_app_time",
                            System.currentTimeMillis()
                        )
                    }
                    firstLaunchTimeCache = System.currentTimeMillis()
                }
            }
            return firstLaunchTimeCache
        }
    val firstUseTime: Long
        get() = firstLaunchTime
    /**
     * Counts calendar days inclusively. For example, a first launch yesterday gives today -
     * yesterday + 1 = 2. A result below 1 means the clock is before the stored day, and the
     * use-day counter from computeUseDays is returned instead.
     */
    fun getDaysSinceFirstLaunch(): Int {
        val firstDay = DateUtils.INSTANCE.epochDayOf(System.currentTimeMillis()) -
                DateUtils.INSTANCE.epochDayOf(firstLaunchTime) + 1
        return if (firstDay < 1) computeUseDays() else firstDay.toInt()
    }

    /**
     * null until readIsNewUser has run once in this process.
     */
    private var isNewUserCache: Boolean? = null
    fun isNewUser(): Boolean {
        return readIsNewUser()
    }

    val isVipExpiredTriggered: Boolean
        get() = prefs.getBoolean("SP_vipExpiredTrigger", false)
    /**
     * True if AppInfo allows statistics or the protocol flag is set. It gates the error event in
     * recordUseCount and the visit event in recordVipPageEntered.
     */
    val isProtocolAccepted: Boolean
        get() = AppInfo.isStatsAllowed() || userProtocolShown

    private var useDays = 0
    private var lastUseDay = 0L
    fun setVipExpiredTrigger(z: Boolean) {
        prefs.edit { putBoolean("SP_vipExpiredTrigger", z) }
    }

    /**
     * With read true, stores the write argument and returns true without reading. With read false,
     * returns the stored flag, which defaults to false.
     */
    fun verifyBiometricUnlock(read: Boolean = false, write: Boolean = true): Boolean {
        if (read) {
            prefs.edit { putBoolean("SP_hasSuccessfullyVerifiedBiometricUnlock", write) }
            return true
        }
        return prefs.getBoolean("SP_hasSuccessfullyVerifiedBiometricUnlock", false)
    }

    /**
     * The flag is cached per process. The first launch reads true and stores false, so later
     * launches read false.
     */
    fun readIsNewUser(): Boolean {
        if (isNewUserCache == null) {
            val isNewUser = prefs.getBoolean("sp_is_new_user", true)
            if (isNewUser) prefs.edit { putBoolean("sp_is_new_user", false) }
            isNewUserCache = isNewUser
        }
        return isNewUserCache ?: false
    }

    fun shouldRemindBindEmail(pageName: String): Boolean {
        val adParameter = (appContext.applicationContext as App).adParameter
        // The configured page list is comma separated; spaces are stripped and both ends are
        // wrapped in commas so only whole names match. For example, "home, vip" becomes
        // ",home,vip,", which contains ",vip," but not ",vi,".
        val pageList = adParameter.remindBindEmailPage.replace(" ", "")
        // All four must hold: the page is listed, markBindEmailChecked has not run, no account is
        // stored in UserPrefs, and cloud sync reports no bound account.
        return ",$pageList,".contains(",$pageName,") &&
                !prefs.getBoolean("SP_needCheckRemindBindEmail", false) &&
                UserPrefs.INSTANCE.getAccount(appContext.applicationContext).isNullOrEmpty() &&
                (appContext.applicationContext as App).cloudSyncContext.getAccountIfBinding().isEmpty()
    }

    /**
     * Once this flag is stored, shouldRemindBindEmail returns false for every page.
     */
    fun markBindEmailChecked() {
        prefs.edit { putBoolean("SP_needCheckRemindBindEmail", true) }
    }

    /**
     * Interval 0 disables the gate and leaves the counter untouched. With interval 3, successive
     * calls store 1, 2, 0 and return false, false, true.
     */
    fun checkVipRetentionPopup(): Boolean {
        val adParameter = (appContext.applicationContext as App).adParameter
        val interval = adParameter.vipRetentionPopupWindowInterval
        if (interval == 0) return false
        var count = prefs.getInt("vipRetentionPopupWindowIntervalCount", 0) + 1
        prefs.edit { putInt("vipRetentionPopupWindowIntervalCount", if (count >= interval) 0 else count) }
        return count >= interval
    }

    /**
     * One entry per calendar day, oldest first, with the last entry for today. It is filled from
     * prefs only while empty.
     */
    private val useCounts = mutableListOf<Int>()
    fun recordUseCount() {
        val result = runCatching {
            if (useCounts.isEmpty()) {
                // Stored as comma-joined integers. Blank pieces are skipped, and pieces that do
                // not parse count as 0.
                val records = prefs.getString("SP_UseAppCountList", "")?.split(",")
                records?.forEach { raw ->
                    if (raw.isNotBlank()) useCounts.add(raw.toIntOrNull() ?: 0)
                }
                if (useCounts.isEmpty()) useCounts.add(0)
            }
            val now = System.currentTimeMillis()
            val nowDay = DateUtils.INSTANCE.epochDayOf(now)
            // Defaults to now, so on the very first call the gap is 0 and no days are added.
            val lastDay = DateUtils.INSTANCE.epochDayOf(prefs.getLong("SP_LastUseAppTime", now))
            prefs.edit { putLong("SP_LastUseAppTime", now) }
            val gap = (nowDay - lastDay).toInt()
            // One zero is appended for each day without use. For example, [3,5] last used two days
            // ago becomes [3,5,0,0] and then [3,5,0,1]. A negative gap, when the clock is behind
            // the stored time, adds nothing.
            repeat(gap) { useCounts.add(0) }
            // Keep at most the last 30 days.
            while (useCounts.size > 30) useCounts.removeAt(0)
            useCounts[useCounts.size - 1] += 1
            AppLog.log.errorLazy { "appUseCountStatistical-----: $useCounts" }
            prefs.edit { putString("SP_UseAppCountList", useCounts.joinToString(",")) }
        }
        // Any exception in the block is swallowed. It is reported as an event only when
        // isProtocolAccepted holds.
        if (result.exceptionOrNull() != null && isProtocolAccepted) {
            Analytics.logEvent(appContext, "ProblemMonitoring", "appUseCountStatisticalError")
        }
    }

    /**
     * Same counting as checkVipRetentionPopup with its own key. reset zeroes the stored count and
     * returns false, so the next trigger comes a full interval later.
     */
    fun checkVipCloudPopup(reset: Boolean = false): Boolean {
        val adParameter = (appContext.applicationContext as App).adParameter
        val interval = adParameter.vipRetentionPopupWindowOfCloudInterval
        if (interval == 0) return false
        if (reset) {
            prefs.edit { putInt("vipRetentionPopupWindowOfCloudIntervalCount", 0) }
            return false
        }
        val count = prefs.getInt("vipRetentionPopupWindowOfCloudIntervalCount", 0) + 1
        prefs.edit { putInt("vipRetentionPopupWindowOfCloudIntervalCount", if (count >= interval) 0 else count) }
        return count >= interval
    }

    /**
     * Counts the distinct days on which this method ran. It is cached in useDays and persisted
     * under "SP_UseDaysStatistical".
     */
    fun computeUseDays(): Int {
        val now = System.currentTimeMillis()
        if (useDays == 0) useDays = prefs.getInt("SP_UseDaysStatistical", 0)
        // With no stored count on an install older than one day, the count is seeded with half the
        // days since first launch. For example, firstDay 7 seeds 3.
        if (useDays == 0) {
            val firstDay =
                DateUtils.INSTANCE.epochDayOf(System.currentTimeMillis()) - DateUtils.INSTANCE.epochDayOf(firstLaunchTime) + 1
            if (firstDay > 1) useDays = firstDay.toInt() / 2
        }

        if (lastUseDay == 0L) {
            lastUseDay = DateUtils.INSTANCE.epochDayOf(prefs.getLong("SP_LastTimeOfUseApp", 0L))
        }
        val nowDay = DateUtils.INSTANCE.epochDayOf(now)
        // Only the first call on a new day increments the count. For example, a seed of 3 becomes
        // 4, and later calls that day return 4 unchanged.
        if (nowDay != lastUseDay) {
            useDays++
            lastUseDay = nowDay
            prefs.edit { putInt("SP_UseDaysStatistical", useDays) }
            prefs.edit { putLong("SP_LastTimeOfUseApp", now) }
            AppLog.log.errorLazy { "appUseDaysStatistical-----: $useDays" }
        }
        return useDays
    }

    /**
     * Same gate as checkVipCloudPopup, with the theme interval and its own key.
     */
    fun checkVipThemePopup(reset: Boolean = false): Boolean {
        val adParameter = (appContext.applicationContext as App).adParameter
        val interval = adParameter.vipRetentionPopupWindowOfThemeInterval
        if (interval == 0) return false
        if (reset) {
            prefs.edit { putInt("vipRetentionPopupWindowOfThemeIntervalCount", 0) }
            return false
        }
        val count = prefs.getInt("vipRetentionPopupWindowOfThemeIntervalCount", 0) + 1
        prefs.edit { putInt("vipRetentionPopupWindowOfThemeIntervalCount", if (count >= interval) 0 else count) }
        return count >= interval
    }

    private var albumAddCount = 0
    /**
     * Cumulative count over the install, never reset here. Each call logs the range label of the
     * new total.
     */
    fun recordAlbumAdded() {
        if (albumAddCount == 0) albumAddCount = prefs.getInt("counterRangeByAlbums", 0)
        albumAddCount++
        prefs.edit { putInt("counterRangeByAlbums", albumAddCount) }
        val label = RangeLabels.instance.countRange(albumAddCount)
        Analytics.logEvent(appContext, "CumulativeNumberOfAddedAlbums", label)
    }

    private var vipPageEnterCountPerDay = 0
    private var lastVipPageEnterDay = 0L
    /**
     * Daily counter, zeroed when the stored day differs from today. The day is stored before any
     * early return. With reset true and a nonzero count, the method stops after updating the day.
     */
    fun recordVipPageEntered(reset: Boolean = false) {
        if (vipPageEnterCountPerDay == 0) vipPageEnterCountPerDay =
            prefs.getInt("counterRangeByEnterToVipPagePerDay", 0)
        if (lastVipPageEnterDay == 0L) lastVipPageEnterDay =
            prefs.getLong("lastDayEnterToVipPage", 0L)
        val today = DateUtils.INSTANCE.epochDayOf(System.currentTimeMillis())
        if (today != lastVipPageEnterDay) vipPageEnterCountPerDay = 0
        prefs.edit { putLong("lastDayEnterToVipPage", today) }
        lastVipPageEnterDay = today
        if (reset && vipPageEnterCountPerDay > 0) return
        if (!reset && vipPageEnterCountPerDay == 0) {
            val label = RangeLabels.instance.visitCountLabel(vipPageEnterCountPerDay)
            Analytics.logEvent(appContext, "VipEnterToVipPageNumPerDay", label)
            vipPageEnterCountPerDay++
        }
        val label = RangeLabels.instance.visitCountLabel(vipPageEnterCountPerDay)
        if (isProtocolAccepted) {
            Analytics.logEvent(appContext, "VipEnterToVipPageNumPerDay", label)
        }
        vipPageEnterCountPerDay++
        prefs.edit { putInt("counterRangeByEnterToVipPagePerDay", vipPageEnterCountPerDay) }
    }

    var vipPromptShown = false
    var vipTriggerFlag = false
    /**
     * Measured in use days, so it depends on useDays having been filled by computeUseDays; before
     * that, useDays is 0. For example, useDays 10, last shown 7 and interval 3 give 10 - 7 >= 3,
     * which is true.
     */
    fun shouldShowVipByUseDays(interval: Int): Boolean {
        if (interval == 0) return false
        val lastShow = prefs.getInt("SP_lastShowVipByUseDays", 0)
        return useDays - lastShow >= interval
    }

    var needsInit: Boolean = true
    /**
     * Stores the current useDays as the baseline that shouldShowVipByUseDays subtracts.
     */
    fun saveLastShowVipByUseDays() {
        prefs.edit { putInt("SP_lastShowVipByUseDays", useDays) }
    }

    var emailFlag = false
    var statsEnabled = true
    var externalLaunchTime: Long = 0L

    private var lastFileMaxReportDay = 0L

    /**
     * Reports at most once per epoch day. Today is stored before the coroutine starts, so a
     * coroutine that is cancelled or fails is not retried that day.
     */
    fun reportFileMaxNumStatistics(lifecycleScope: LifecycleCoroutineScope) {
        if (lastFileMaxReportDay == 0L) lastFileMaxReportDay =
            prefs.getLong("buriedPointForCounterRangeByFileMaxNumPerDay", 0L)
        val today = DateUtils.INSTANCE.epochDayOf(System.currentTimeMillis())
        prefs.edit { putLong("buriedPointForCounterRangeByFileMaxNumPerDay", today) }
        if (today != lastFileMaxReportDay) {
            lifecycleScope.launch {
                // The database count runs on Dispatchers.Default. The rest of the block resumes on
                // the lifecycle scope's dispatcher.
                val currentTotal = withContext(Dispatchers.Default) {
                    AppDatabase.Provider.getDatabase(appContext, false).albumFileDao().countAll()
                }
                // The stored peak is read before the current total is written, so the label uses
                // the previous day's peak.
                if (maxFileCountPerDay == 0) maxFileCountPerDay =
                    prefs.getInt("counterRangeByFileMaxNumPerDay", 0)
                if (maxFileCountPerDay == 0) maxFileCountPerDay = currentTotal
                val peakLabel = RangeLabels.instance.sizeRange(maxFileCountPerDay)
                // Shares maxFileCountPerDay and "counterRangeByFileMaxNumPerDay" with
                // recordFileMaxNum, so this overwrites that day's peak with the current total.
                maxFileCountPerDay = currentTotal
                prefs.edit { putInt("counterRangeByFileMaxNumPerDay", currentTotal) }
                // Outside days 2..4 the second entry is sent under an empty key.
                val usedDaysKey = when (computeUseDays()) {
                    2 -> "FileMaxNumOfUsed_1Day"
                    3 -> "FileMaxNumOfUsed_2Day"
                    4 -> "FileMaxNumOfUsed_3Day"
                    else -> ""
                }
                Analytics.logEventParams(
                    appContext,
                    "FileMaxNumStatistics",
                    mapOf("FileMaxNumOfEveryDay" to peakLabel, usedDaysKey to peakLabel)
                )
            }
        }
        // Updated right after the launch, without waiting for the coroutine, so a second call the
        // same day skips the report.
        lastFileMaxReportDay = today
    }

    private var importsPerDay = 0
    private var lastImportDay = 0L
    /**
     * Daily counter, zeroed when the stored day differs from today. For example, two imports
     * yesterday followed by one today give 1 and log gradeRange(1).
     */
    fun recordImportsPerDay() {
        if (importsPerDay == 0) importsPerDay = prefs.getInt("counterRangeByImportsPerDay", 0)
        if (lastImportDay == 0L) lastImportDay = prefs.getLong("lastDayToImports", 0L)
        val today = DateUtils.INSTANCE.epochDayOf(System.currentTimeMillis())
        if (today != lastImportDay) importsPerDay = 0
        prefs.edit { putLong("lastDayToImports", today) }
        lastImportDay = today
        importsPerDay++
        prefs.edit { putInt("counterRangeByImportsPerDay", importsPerDay) }
        val label = RangeLabels.instance.gradeRange(importsPerDay)
        Analytics.logEvent(appContext, "CumulativeTimesOfImportsPerDay", label)
    }

    private var viewAlbumsPerDay = 0
    private var lastViewAlbumsDay = 0L
    /**
     * Same daily pattern as recordImportsPerDay with its own keys, labelled by levelRange.
     */
    fun recordViewAlbumsPerDay() {
        if (viewAlbumsPerDay == 0) viewAlbumsPerDay = prefs.getInt("counterRangeByViewAlbumsPerDay", 0)
        if (lastViewAlbumsDay == 0L) lastViewAlbumsDay = prefs.getLong("lastDayToViewAlbums", 0L)
        val today = DateUtils.INSTANCE.epochDayOf(System.currentTimeMillis())
        if (today != lastViewAlbumsDay) viewAlbumsPerDay = 0
        prefs.edit { putLong("lastDayToViewAlbums", today) }
        lastViewAlbumsDay = today
        viewAlbumsPerDay++
        prefs.edit { putInt("counterRangeByViewAlbumsPerDay", viewAlbumsPerDay) }
        val label = RangeLabels.instance.levelRange(viewAlbumsPerDay)
        Analytics.logEvent(appContext, "CumulativeTimesOfViewAlbumsPerDay", label)
    }

    /**
     * Each flag is set before the remaining checks. A call that is filtered out therefore still
     * blocks every later call of that report in this process.
     */
    private var openStatsReported = false
    private var passwordStatsReported = false
    private var importStatsReported = false

    /**
     * Increments and stores the count on every call; nothing in this class resets it.
     */
    private fun buildOpenCountStats(): Map<String, String> {
        val count = prefs.getInt("SP_newUserOpenAppCountPerDay", 0) + 1
        prefs.edit { putInt("SP_newUserOpenAppCountPerDay", count) }
        return mapOf("OpenAppCountPerDay" to RangeLabels.instance.smallCountLabel(count))
    }

    /**
     * Only the first call per install returns entries. Later calls return an empty map, so the
     * merged event carries only the open count.
     */
    private fun buildNewUserFirstUseStats(): Map<String, String> {
        if (!prefs.getBoolean("SP_initNewUserUseAppStatistics", false)) {
            prefs.edit { putBoolean("SP_initNewUserUseAppStatistics", true) }
            return mapOf(
                "SetPasswordSucceed" to "首次使用",
                "HasImportFiles" to "首次使用"
            )
        }
        return emptyMap()
    }

    // Uses the cached first-launch time only; it stays 0 until firstLaunchTime has been read.
    private fun isWithinFirstDay(): Boolean =
        System.currentTimeMillis() - firstLaunchTimeCache < 86400000L

    /**
     * Sends "HasImportFiles" at most once per install, guarded by the stored flag, and only within
     * a day of first launch.
     */
    fun reportImportStats() {
        if (importStatsReported) return
        importStatsReported = true
        if (!isStatsEnabled) return
        if (!isWithinFirstDay()) return
        if (!prefs.getBoolean("SP_newUserHasImportFiles", false)) {
            prefs.edit { putBoolean("SP_newUserHasImportFiles", true) }
            Analytics.logEventParams(
                appContext,
                "NewUserUseAppStatistics",
                mapOf("HasImportFiles" to "上传了文件")
            )
        }
    }

    fun reportOpenStats() {
        if (openStatsReported) return
        openStatsReported = true
        if (!isStatsEnabled) return
        if (!isWithinFirstDay()) return
        // The open-count map comes first in the sum. Any key shared with the first-use map would
        // take the first-use value.
        Analytics.logEventParams(appContext, "NewUserUseAppStatistics", buildOpenCountStats() + buildNewUserFirstUseStats())
    }

    /**
     * Read once at construction. Changes to AppInfo's setting later in the process do not affect
     * these reports.
     */
    private val isStatsEnabled: Boolean = AppInfo.isStatsAllowed()

    /**
     * Same gating as reportImportStats, for "SetPasswordSucceed".
     */
    fun reportSetPasswordStats() {
        if (passwordStatsReported) return
        passwordStatsReported = true
        if (!isStatsEnabled) return
        if (!isWithinFirstDay()) return
        if (!prefs.getBoolean("SP_newUserSetPasswordSucceed", false)) {
            prefs.edit { putBoolean("SP_newUserSetPasswordSucceed", true) }
            Analytics.logEventParams(
                appContext,
                "NewUserUseAppStatistics",
                mapOf("SetPasswordSucceed" to "设置成功")
            )
        }
    }

    /**
     * Same interval counting as the retention gates. When the gate fires, VipActivity starts only
     * if auto is true, but true is returned either way.
     */
    fun showVipPageByCloseAd(context: Context, auto: Boolean = true): Boolean {
        val adParameter = (appContext.applicationContext as App).adParameter
        val interval = adParameter.vipShowVipPageCloseAdInterval
        if (interval == 0) return false
        var count = prefs.getInt("checkShowVipPageByCloseAdCount", 0) + 1
        prefs.edit { putInt("checkShowVipPageByCloseAdCount", if (count >= interval) 0 else count) }
        if (count >= interval) {
            if (auto) VipActivity.start(context, "关闭广告")
            return true
        }else return false
    }

    /** The PIN hash of the main space ("key" in "config"), written with its salt by PasswordStore. */
    var currentPage: String
        get() = prefsHelper.getKey()
        set(value) { prefs.edit { putString("key", value) } }
    private var maxFileCountPerDay = 0

    private var lastFileMaxDay = 0L
    /**
     * Keeps the highest total seen per day. A new day replaces the peak with total. For example, a
     * stored 120 on the same day with total 100 stays 120, and on the next day total 100 stores
     * 100.
     */
    fun recordFileMaxNum(total: Int) {
        if (maxFileCountPerDay == 0) maxFileCountPerDay =
            prefs.getInt("counterRangeByFileMaxNumPerDay", 0)

        if (lastFileMaxDay == 0L) lastFileMaxDay = prefs.getLong("lastDayToImports2", 0L)
        val today = DateUtils.INSTANCE.epochDayOf(System.currentTimeMillis())
        prefs.edit { putLong("lastDayToImports2", today) }
        if (today != lastFileMaxDay || total > maxFileCountPerDay) {
            maxFileCountPerDay = total
            prefs.edit { putInt("counterRangeByFileMaxNumPerDay", maxFileCountPerDay) }
        }
        lastFileMaxDay = today
    }
    var themeVipFlag = false
    var cloudVipFlag = false
    /** The PIN hash of the fake space ("keyspace_1"); empty while no fake-space PIN is set. */
    var currentCode: String
        get() = prefsHelper.getKey("space_1")
        set(value) { prefs.edit { putString("keyspace_1", value) } }
    /** True after an unlock with the fake-space PIN: the fake space's database and screens apply. */
    var isSecondSpace = false
    /** Window mode that a screen sets for itself; IntruderCaptureActivity resets it to 0 on pause. */
    val windowController = WindowController()

    /**
     * currentMode changes only through setMode.
     */
    class WindowController {
        var currentMode = 0
            private set

        fun setMode(mode: Int) {
            currentMode = mode
        }
    }
    val intruderCount = MutableLiveData<Int>()
    var vipStateLiveData: androidx.lifecycle.MutableLiveData<*>? = null
    var vipPageFlag = false
    var retentionFlag = false
    val adManager = NativeAdManager(appContext)
    /** Raised while the pop-up native ad is requested; lowered when that request fails. */
    var isPopUpShowing = false
    /** Set when a bookmark is added, so the bookmark list scrolls to its top once. */
    var scrollBookmarksToTop = false
    private var scrollToTopPending = false

    /** Set when a visited site is added, so the common-websites list scrolls to its top once. */
    fun isScrollToTopPending(): Boolean = scrollToTopPending

    fun setScrollToTopPending(pending: Boolean) {
        scrollToTopPending = pending
    }
    var featureFlag = true

    private var currencyCodeRecorded = false
    /**
     * Runs once per install: the in-memory flag spares later prefs reads, and the stored flag is
     * written before the event is built, so a failure later in the method does not cause a retry.
     */
    fun recordCurrencyCode() {
        if (currencyCodeRecorded) return
        currencyCodeRecorded = prefs.getBoolean("SP_recordCurrencyCode", false)
        if (currencyCodeRecorded) return
        prefs.edit { putBoolean("SP_recordCurrencyCode", true) }

        val currencyCode = with(BillingManager) { priceCurrencyCode2.ifBlank { "空" } }
        // A blank currency code is replaced by a placeholder, and the app's language tag is sent
        // with it.
        val events = if (currencyCode == "空") {
            mapOf(
                "RecordCurrencyCode" to currencyCode,
                "RecordLanguageOfNullCurrencyCode" to ContextUtils.getLanguageTag(appContext)
            )
        } else {
            val codes = RangeLabels.instance.currencyCodes()
            // Picks the first entry of currencyCodes() that contains the code. With no match, the
            // raw code is sent.
            val matched = codes.filter { it.contains(currencyCode) }
            mapOf("RecordCurrencyCode" to (matched.firstOrNull() ?: currencyCode))
        }
        Analytics.logEventParams(appContext, "NewUserUseAppStatistics", events)
    }
}

/*
 * Keeps the cloud-drive sync settings in the SP_NAME_CloudSync preferences, caches each flag in
 * memory after its first read, and turns them into a CloudSyncHomeState published through uiState.
 * The setters for isEnabled, isAuthenticated and errorCode have side effects: they log analytics
 * events, reset errors or call syncFrom, which re-reads those flags on the main thread. syncFrom
 * checks authentication, then the enabled switch, then the billing tier, then tries a silent
 * sign-in and, on success, schedules the periodic CloudSyncWorker through enqueueSyncWork. Network
 * changes call syncFrom again when the state is waiting for Wi-Fi or for any connection.
 */
package app.cloudsync2

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.crypto.BillingManager
import app.locale.Analytics
import app.network.NetworkStateManager
import app.network.NetworkType
import app.network.NetworkUtilsKt.isOnline
import app.network.NetworkUtilsKt.isWifiConnected
import app.settings.UserPrefs
import com.rallevex.gallery.ui.cloud.CloudSyncHomeState
import com.rallevex.gallery.ui.cloud.worker.CloudSyncWorker
import debuglog.AppLog as DebugLog
import drive.CloudDriveSync
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloudSyncManager(context: Context) {

    companion object

    val context: Context = context
    private val prefs = context.getSharedPreferences("SP_NAME_CloudSync", Context.MODE_PRIVATE)

    private val scope = CoroutineScope(EmptyCoroutineContext)

    private var syncPending = false

    var pendingCount = 0

    /**
     * Each cached flag stays null until its getter first reads preferences; setters write both the
     * cache and preferences, so later reads skip the disk.
     */
    private var cachedEnabled: Boolean? = null
    private var cachedOnlyWifi: Boolean? = null
    private var cachedBindingEmail: Boolean? = null
    private var cachedAuth: Boolean? = null

    /** 网络状态监听 */
    private val networkMonitor = NetworkStateManager(context)

    var isConnected = true
    var networkType = NetworkType.WIFI

    private var lastRunTime: Long = 0

    val cloudClient = CloudDriveSync(context)

    val uiState = MutableLiveData<CloudSyncHomeState>()

    /**
     * The backing field starts empty and is filled from preferences on read; because emptiness
     * triggers the reload, a stored empty account is read again on every access.
     */
    var account: String = ""
        get() {
            if (field.isEmpty()) {
                field = prefs.getString("SP_cloudSyncAccount", "") ?: ""
            }
            return field
        }
        set(w) {
            field = w
            prefs.edit { putString("SP_cloudSyncAccount", w) }
        }

    fun getAccountIfBinding(): String {
        return if (isAsBindingEmail) account else ""
    }

    val accountLive = MutableLiveData<Boolean>()

    /** 云同步 - 网盘同步开关 */
    var isEnabled: Boolean
        get() {
            if (cachedEnabled == null) {
                cachedEnabled =
                    prefs.getBoolean("SP_cloudSyncEnable", false)
            }
            return cachedEnabled!!
        }
        set(w) {
            // Turning sync on sets errorCode to 0. The disable-from-user flag defaults to true, so
            // the first enable logs the first event and clears the flag, while later enables log
            // the second event.
            if (w) {
                errorCode = 0
                //打开云同步上报
                if (getIsDisableFromUser()) {
                    Analytics.logEvent(context, "CloudSyncPage", "同步开启")
                    setIsDisableFromUser(false)
                } else {
                    Analytics.logEvent(context, "CloudSyncPage", "同步开启2")
                }
            }
            // syncFrom only launches a coroutine on Dispatchers.Main, so when this setter is
            // called from the main thread, that coroutine runs after w has been stored below and
            // sees the new value.
            syncFrom("cloudSyncEnable")
            cachedEnabled = w
            prefs.edit { putBoolean("SP_cloudSyncEnable", w) }
        }

    /** 用户手动关闭的 */
    fun getIsDisableFromUser(): Boolean {
        return prefs.getBoolean("SP_cloudSyncDisableIsFromUser", true)
    }

    fun setIsDisableFromUser(w: Boolean) {
        prefs.edit { putBoolean("SP_cloudSyncDisableIsFromUser", w) }
    }

    var isAsBindingEmail: Boolean
        get() {
            if (cachedBindingEmail == null) {
                cachedBindingEmail = prefs.getBoolean("SP_asBindingEmail", false)
            }
            return cachedBindingEmail!!
        }
        set(w) {
            cachedBindingEmail = w
            prefs.edit { putBoolean("SP_asBindingEmail", w) }
        }

    var isAuthenticated: Boolean
        get() {
            if (cachedAuth == null) {
                cachedAuth =
                    prefs.getBoolean("SP_cloudSyncAuth", false)
            }
            return cachedAuth!!
        }
        set(w) {
            // showFirstAuthTip runs on every true assignment but logs only once, guarded by
            // SP_checkFirstAuth.
            if (w) {
                showFirstAuthTip()
            }
            cachedAuth = w
            prefs.edit { putBoolean("SP_cloudSyncAuth", w) }
        }

    /**
     * A _errorCode of -1 means not yet loaded, so the first read takes SP_cloudSyncError with a
     * default of 0. Setting 7 while the value is 8 returns with no change. Negative values change
     * only the in-memory copy. Any value of 8 or more sets isEnabled to false, which calls
     * syncFrom. Exactly 8 also logs a monitoring event. Example: going from 7 to 8 stores 8, logs
     * the event and turns sync off.
     */
    var errorCode: Int
        get() {
            if (_errorCode < 0) {
                _errorCode = prefs.getInt("SP_cloudSyncError", 0)
            }
            return _errorCode
        }
        set(w) {
            if (_errorCode == 8 && w == 7) {//低级错误提升为高级错误，不允许降级
                return
            }
            if (w >= 0) {
                prefs.edit { putInt("SP_cloudSyncError", w) }
            }
            if (w >= 8) {
                if (w == 8) {
                    Analytics.logEvent(this.context, "ProblemMonitoring", "cloudSyncError")
                }
                //表示同步失败
                isEnabled = false
            }
            _errorCode = w
        }
    private var _errorCode = -1

    val progressLive = MutableLiveData<Pair<Long, Long>>(Pair(0, 0))
    val workStateLive = MutableLiveData<Long>(-1L)

    private var sequence = 0

    fun setSyncPending(w: Boolean) {
        syncPending = w
    }

    private val workName: String = "cloudSyncWorkerTask"

    var isOnlyWifi: Boolean
        get() {
            if (cachedOnlyWifi == null) {
                cachedOnlyWifi =
                    prefs.getBoolean("SP_cloudSyncOnlyWifi", true)
            }
            return cachedOnlyWifi!!
        }
        set(w) {
            // Changing the Wi-Fi-only rule resets isConnected to true; the rule defaults to true
            // when it was never stored.
            isConnected = true
            cachedOnlyWifi = w
            prefs.edit { putBoolean("SP_cloudSyncOnlyWifi", w) }
        }

    /**
     * loginDemoIfActive, logoutIfActive and advanceSequence act only while this flag is true, and
     * the first two return the flag to the caller.
     */
    private var isActiveDebug: Boolean = false

    fun loginDemoIfActive(): Boolean {
        if (isActiveDebug) {
            login("demo.user@mail.example", true)
        }
        return isActiveDebug
    }

    fun logoutIfActive(): Boolean {
        if (isActiveDebug) {
            logout()
        }
        return isActiveDebug
    }

    fun advanceSequence() {
        if (!isActiveDebug) {
            return
        }
        // Post-increments sequence, so the first call shows ofIndex(0) and each later call shows
        // the next index.
        uiState.value = CloudSyncHomeState.ofIndex(sequence++)
        progressLive.value = Pair(22222, 55555)
    }

    fun resetBindingEmail() {
        isAsBindingEmail = false
    }

    /**
     * Order matters when called on the main thread: isEnabled = true launches syncFrom, which runs
     * after this method returns and then sees isAuthenticated as true. Setting isAuthenticated may
     * log the first-auth event once.
     */
    fun login(account: String, isBinding: Boolean) {
        isEnabled = true
        isAuthenticated = true
        this.account = account
        isAsBindingEmail = isBinding
        accountLive.value = isAuthenticated
    }

    private fun showFirstAuthTip() {
        val checkFirstAuth = prefs.getBoolean("SP_checkFirstAuth", true)
        if (checkFirstAuth) {
            prefs.edit { putBoolean("SP_checkFirstAuth", false) }
            Analytics.logEvent(this.context, "CloudSyncPage", "仅Wi-Fi下同步开启")
        }
    }

    /** 同步触发统一调用点 */
    fun syncFrom(fromType: String) {
        scope.launch(Dispatchers.Main) {
            DebugLog.log.debugWithTag("CloudSyncContext") {
                "CloudSync------init: ${fromType}  ${BillingManager.isVip()}  ${
                    BillingManager.vipStatusData.value
                }"
            }
            // Both not authenticated and switched off show Closed; only the switched-off case also
            // cancels the unique periodic work.
            if (!isAuthenticated) {
                uiState.value = CloudSyncHomeState.Closed()
                return@launch
            }

            if (!isEnabled) {
                uiState.value = CloudSyncHomeState.Closed()
                WorkManager.getInstance(context).cancelUniqueWork(workName)
                return@launch
            }
            // Free users get a one-second grace period. The tier is checked again after the delay,
            // so a billing status that arrives in the meantime keeps the current state; if the
            // user is still free, the state becomes Idle and the work is cancelled.
            if (BillingManager.isFree()) {
                scope.launch(Dispatchers.Default) {
                    delay(1000)
                    withContext(Dispatchers.Main.immediate) {
                        if (BillingManager.isFree()) {
                            uiState.value = CloudSyncHomeState.Idle()
                            WorkManager.getInstance(context).cancelUniqueWork(workName)
                        }
                    }
                }
            } else {
                // The callback calls syncFrom again only when the current state is waiting for
                // what just arrived: the Wifi state with a Wi-Fi network, or the Network state
                // with a mobile or Wi-Fi network.
                networkMonitor.registerCallback { netType ->
                    DebugLog.log.debugWithTag("CloudSyncContext") { "network------${netType.toString()}" }
                    networkType = netType
                    if (uiState.value is CloudSyncHomeState.Wifi && netType == NetworkType.WIFI) {
                        syncFrom("wifiConnect")
                    } else if (uiState.value is CloudSyncHomeState.Network && (netType == NetworkType.MOBILE || netType == NetworkType.WIFI)) {
                        syncFrom("mobileConnect")
                    }
                }

                // On success the state becomes Syncing and enqueueSyncWork runs on IO, because it
                // blocks on a WorkManager future. On failure the state becomes Wifi if only Wi-Fi
                // is allowed and none is connected, Network if any network is allowed but the
                // device is offline, and Auth otherwise.
                cloudClient.silentSignIn() { b, s ->
                    //后台队列回主线程
                    scope.launch(Dispatchers.Main) {
                        if (b) {
                            uiState.value = CloudSyncHomeState.Syncing()
                            scope.launch(Dispatchers.IO) { enqueueSyncWork() }
                        } else {
                            if (isOnlyWifi) {
                                uiState.value = if (!isWifiConnected(context)) {
                                    CloudSyncHomeState.Wifi()
                                } else {
                                    CloudSyncHomeState.Auth()
                                }
                            } else {
                                if (!isOnline(context)) {
                                    uiState.value = CloudSyncHomeState.Network()
                                } else {
                                    uiState.value = CloudSyncHomeState.Auth()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The local account is cleared only when UserPrefs still has an account. Then isEnabled =
     * false launches syncFrom; by the time that coroutine runs on the main thread, isAuthenticated
     * is already false, so it shows Closed and returns at the first check.
     */
    fun logout() {
        cloudClient.signOut()
        val acc = UserPrefs.INSTANCE.getAccount(context)
        if (!acc.isNullOrEmpty()) {
            account = ""
        }
        isEnabled = false
        isAuthenticated = false
        accountLive.value = isAuthenticated
    }

////////////////////////////////////////////////////////

    private fun enqueueSyncWork() {
        // 3 秒内不重复执行
        if (System.currentTimeMillis() - lastRunTime < 3000) {
            return
        }
        // Example: a run at t=10000 ms stores lastRunTime; a call at t=12500 is within 3000 ms and
        // returns, while a call at t=13000 proceeds.
        lastRunTime = System.currentTimeMillis()
        // errorCode is raised during the lookup and lowered at the end. If get() throws, the
        // decrement is not reached and the raised value stays stored; repeated throws can reach 8,
        // which turns sync off through the errorCode setter.
        errorCode++
        val result =
            WorkManager.getInstance(context).getWorkInfosForUniqueWork(workName).get()
        // A RUNNING instance is left alone so that an active sync continues; otherwise any queued
        // or finished instance is cancelled and replaced.
        val workInfo =
            result.firstOrNull { it.state == WorkInfo.State.RUNNING }
        // 只有在不运行时才直接取消它并尝试重新创建工作
        if (workInfo == null) {
            WorkManager.getInstance(context)
                .cancelUniqueWork(workName)
            // 定义工作约束条件
            val constraints = Constraints.Builder()
                .build()

            // Repeats every 30 minutes with no constraints; REPLACE swaps out any existing work
            // under the same unique name.
            val workRequest = PeriodicWorkRequestBuilder<CloudSyncWorker>(30, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .addTag(workName) // 添加标签
                .build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.REPLACE, workRequest)
        }
        errorCode--
    }

}

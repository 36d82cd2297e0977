package app.cloudsync2

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.PasswordStore
import com.rallevex.gallery.App

/**
 * Shared instance through getOrCreate, where the first caller's context is the one kept. Each
 * property is a view of one SettingsPrefs field.
 */
class AppConfig(context: Context) {

    companion object {
        @Volatile
        private var instance: AppConfig? = null

        fun getOrCreate(context: Context): AppConfig {
            return instance ?: synchronized(this) {
                instance ?: AppConfig(context).also { instance = it }
            }
        }
    }

    private val scope = CoroutineScope(EmptyCoroutineContext)
    private val configStore = SettingsPrefs(context, "config", scope)

    private val application = context.applicationContext

    /** The "config" preferences, which also hold the start-up flags such as user_protocol_showed. */
    val prefs: SharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE)

    /** The stored PIN hash ("key" in "config"); empty until a password was set. */
    val token: String
        get() = PasswordStore(prefs).getKey()

    fun isPasswordEnabled(): Boolean = token.isNotEmpty()

    private var appStarted = false
    private var agreed = prefs.getBoolean("user_protocol_showed", false)
    private var splashPending = false

    /** Marked by the splash before the agreement dialog, so it is set even if the user declines. */
    fun setAppStarted(started: Boolean) {
        appStarted = started
    }

    fun setAgreed(value: Boolean) {
        agreed = value
    }

    /** Starts a launch after the agreement: a splash ad is pending until setSplashPending(false). */
    fun initAppState() {
        splashPending = true
    }

    /** Reads the settings that are loaded lazily (language, face-down target) off the main thread. */
    fun startLoad(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            configStore.getLanguageLocale()
            configStore.getFacedownActionAppPkg()
        }
    }

    /** Whether the remote ad parameters switch ads on for this package. */
    fun isAdEnabled(): Boolean = (application as App).adParameter.enableAd()

    /** True when no splash ad is pending for this launch, so the ad wait starts over. */
    fun isTimeoutReset(): Boolean = !splashPending

    fun setSplashPending(pending: Boolean) {
        splashPending = pending
    }


    val biometricUnlockNew: MutableLiveData<Boolean>
        get() {
            return configStore.getBiometricUnlockNew()
        }


    val deleteAfterImport: MutableLiveData<Boolean>
        get() {
            return configStore.getDeleteAfterImport()
        }

    val facedownActionAppPkg: String
        get() {
            return configStore.getFacedownActionAppPkg()
        }


    val fakeSpace: MutableLiveData<Boolean>
        get() {
            return configStore.getFakeSpace()
        }


    val hdPreview: MutableLiveData<Boolean>
        get() {
            return configStore.getHdPreview()
        }


    val intruderCapture: MutableLiveData<Boolean>
        get() {
            return configStore.getIntruderCapture()
        }

    val languageLocale: String
        get() {
            return configStore.getLanguageLocale()
        }

    val newVideoPlayer: MutableLiveData<Boolean>
        get() {
            return configStore.getNewVideoPlayer()
        }

    fun setBiometricUnlockNew(w: Boolean) {
        configStore.setBiometricUnlockNew(w)
    }

    fun setDeleteAfterImport(w: Boolean) {
        configStore.setDeleteAfterImport(w)
    }

    fun setFacedownActionAppPkg(pak: String) {
        configStore.setFacedownActionAppPkg(pak)
    }

    fun setFakeSpace(w: Boolean) {
        configStore.setFakeSpace(w)
    }

    fun setHdPreview(w: Boolean) {
        configStore.setHdPreview(w)
    }

    fun setIntruderCapture(w: Boolean) {
        configStore.setIntruderCapture(w)
    }

    fun setLanguageLocale(pak: String) {
        configStore.setLanguageLocale(pak)
    }

    fun setNewVideoPlayer(w: Boolean) {
        configStore.setNewVideoPlayer(w)
    }
}

package app.cloudsync2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Shared instance through getOrCreate, where the first caller's context is the one kept. Each
 * property is a renamed view of one SettingsPrefs field.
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


    /**
     * Written by setAutoUpload. In the same way, enableLive pairs with setAutoDownload, account
     * with setUploadPackage, authLive with setShowTips, bindingLive with setAllowMobile, errorLive
     * with setNotify, pakName with setDownloadPackage, and disableLive with setDebug.
     */
    val loginLive: MutableLiveData<Boolean>
        get() {
            return configStore.biometricUnlockNew
        }


    val enableLive: MutableLiveData<Boolean>
        get() {
            return configStore.deleteAfterImport
        }

    val account: String
        get() {
            return configStore.facedownActionAppPkg
        }


    val authLive: MutableLiveData<Boolean>
        get() {
            return configStore.fakeSpace
        }


    val bindingLive: MutableLiveData<Boolean>
        get() {
            return configStore.hdPreview
        }


    val errorLive: MutableLiveData<Boolean>
        get() {
            return configStore.intruderCapture
        }

    val pakName: String
        get() {
            return configStore.languageLocale
        }

    val disableLive: MutableLiveData<Boolean>
        get() {
            return configStore.newVideoPlayer
        }

    fun setAutoUpload(w: Boolean) {
        configStore.setBiometricUnlockNew(w)
    }

    fun setAutoDownload(w: Boolean) {
        configStore.setDeleteAfterImport(w)
    }

    fun setUploadPackage(pak: String) {
        configStore.facedownActionAppPkg = pak
    }

    fun setShowTips(w: Boolean) {
        configStore.setFakeSpace(w)
    }

    fun setAllowMobile(w: Boolean) {
        configStore.setHdPreview(w)
    }

    fun setNotify(w: Boolean) {
        configStore.setIntruderCapture(w)
    }

    fun setDownloadPackage(pak: String) {
        configStore.languageLocale = pak
    }

    fun setDebug(w: Boolean) {
        configStore.setNewVideoPlayer(w)
    }
}

/*
 * Runs a code-based sign-in for one account. It fetches a device token if none is stored, asks the
 * server to email a verification code, and then logs in with that code. Each step reports back
 * through a (success, message) callback. Both verify and login call ensureToken first and make
 * their own request only when it succeeds. Non-"1000" statuses go through handleFailure and thrown
 * errors go through onError, and both deliver a localized message on the main thread. The account
 * and fromType values live in SavedStateHandle, so they are restored when the process is
 * recreated.
 */
package com.rallevex.gallery.ui.user

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.UserApi
import app.locale.Analytics
import app.settings.UserPrefs
import com.rallevex.gallery.App
import com.rallevex.gallery.R
import com.rallevex.gallery.api.request.LoginBody
import com.rallevex.gallery.api.request.VerifyBody
import com.rallevex.gallery.api.response.BaseData
import com.rallevex.gallery.api.response.BaseResponse
import com.rallevex.gallery.api.response.TokenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val api: UserApi
) : AndroidViewModel(application) {

    /**
     * The account defaults to "" when nothing is saved. Login and verify read it with !!, so a
     * null value throws inside their try blocks and reaches onError.
     */
    private val accountLiveData: MutableLiveData<String> = savedStateHandle.getLiveData("account", "")
    private val fromTypeLiveData: MutableLiveData<Int> = savedStateHandle.getLiveData("fromType", 0)

    /**
     * Returns the same handle-backed MutableLiveData, so values the UI writes here are stored in
     * the saved state.
     */
    val account: MutableLiveData<String> get() = accountLiveData

    val fromType: MutableLiveData<Int> get() = fromTypeLiveData

    // Returns true for a successful response; otherwise reports the failure to the callback on the main thread.
    private fun handleFailure(response: BaseResponse<*>, callback: (Boolean, String) -> Unit): Boolean {
        // "1000" is the only status treated as success. The method returns false at once, while
        // the failure message is posted to Main later, so callers must stop on false without
        // calling the callback themselves.
        if (response.status != "1000") {
            viewModelScope.launch(Dispatchers.Main) {
                when (response.status) {
                    "2002" -> {
                        // Clearing the stored token makes the next ensureToken call request a new
                        // one from the server.
                        UserPrefs.INSTANCE.setToken("")
                        callback(false, getApplication<Application>().getString(R.string.cannot_access))
                    }
                    "2004" -> {
                        callback(false, getApplication<Application>().getString(R.string.verification_code_error_tip))
                    }
                    else -> {
                        Analytics.logError("api-response:status=" + response.status + ",message=" + (response.data as BaseData).message)
                        callback(false, getApplication<Application>().getString(R.string.network_error_tip))
                    }
                }
            }
            return false
        }
        return true
    }

    /**
     * Prints the stack trace and always gives the same generic network-error message, whatever the
     * throwable was.
     */
    fun onError(throwable: Throwable, callback: (Boolean, String) -> Unit) {
        throwable.printStackTrace()
        viewModelScope.launch(Dispatchers.Main) {
            callback(false, getApplication<Application>().getString(R.string.network_error_tip))
        }
    }

    fun login(code: String, callback: (Boolean, String) -> Unit) {
        ensureToken { success, message ->
            if (success) {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // LoginBody.create builds every request field, including time and sign,
                        // from the account, the code and the application context.
                        val data: LoginBody = LoginBody.create(account.value!!, code, getApplication<Application>())
                        val response: BaseResponse<*> = api.login(
                            data.email,
                            data.code,
                            data.deviceId,
                            data.time.toString(),
                            data.sign,
                            data.countryCode,
                            data.languageCode
                        )
                        // On false, handleFailure has already scheduled the failure callback, so
                        // the success branch is skipped entirely.
                        if (handleFailure(response, callback)) {
                            // Remember the account locally when none is stored and it differs from the synced one.
                            if (UserPrefs.INSTANCE.getAccount(getApplication<Application>()).isNullOrEmpty() &&
                                account.value != (getApplication<Application>() as App).cloudSyncContext.account
                            ) {
                                UserPrefs.INSTANCE.saveAccount(getApplication<Application>(), account.value!!)
                            }
                            // Main.immediate runs the callback on the main thread without an extra
                            // dispatch when the coroutine is already there.
                            withContext(Dispatchers.Main.immediate) {
                                callback(true, "")
                            }
                        }
                    } catch (e: Throwable) {
                        onError(e, callback)
                    }
                }
            } else {
                callback(false, message)
            }
        }
    }

    fun verify(callback: (Boolean, String) -> Unit) {
        ensureToken { success, message ->
            if (success) {
                viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val data: VerifyBody = VerifyBody.Factory.create(account.value!!, getApplication<Application>())
                        val response: BaseResponse<*> = api.sendEmailCode(
                            data.email,
                            data.deviceId,
                            data.time.toString(),
                            data.sign,
                            data.countryCode,
                            data.languageCode
                        )
                        if (handleFailure(response, callback)) {
                            withContext(Dispatchers.Main.immediate) {
                                callback(true, "")
                            }
                        }
                    } catch (e: Throwable) {
                        onError(e, callback)
                    }
                }
            } else {
                callback(false, message)
            }
        }
    }

    /**
     * A stored non-empty token lets the callback run at once. Otherwise a token is requested with
     * the device id, and that callback runs on the IO dispatcher.
     */
    fun ensureToken(callback: (Boolean, String) -> Unit) {
        val token = UserPrefs.INSTANCE.getToken()
        if (token.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val deviceId = UserPrefs.INSTANCE.getOrCreateDeviceId(getApplication<Application>())
                    val response: BaseResponse<*> = api.getToken(deviceId)
                    if (handleFailure(response, callback)) {
                        // The token is saved before the callback runs, so later calls take the
                        // cached branch below.
                        UserPrefs.INSTANCE.setToken((response.data as TokenResponse).token)
                        callback(true, (response.data as TokenResponse).token)
                    }
                } catch (e: Throwable) {
                    onError(e, callback)
                }
            }
        } else {
            // Cached path: the callback runs synchronously on the caller's thread and gets the
            // stored token as its message.
            callback(true, token)
        }
    }
}

/*
 * Reports the device's current network type to one listener whenever the system signals that a
 * network became available or was lost. registerCallback stores the listener. On its first
 * successful call it also obtains the ConnectivityManager and registers a single callback. Both
 * callback methods go through the companion's notifyListener, which queries the type afresh each
 * time.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import app.network.NetworkUtilsKt.getNetworkType
import debuglog.AppLog as DebugLog

/**
 * 网络监听器
 * 监听网络状态变化
 */
class NetworkStateManager(private val context: Context) {

    /**
     * Stays null until the system service lookup succeeds, so a failed lookup lets the next
     * registerCallback try again. Once it is set, later calls only swap the listener.
     */
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var listener: ((NetworkType) -> Unit)? = null

    fun registerCallback(call: (NetworkType) -> Unit) {
        this.listener = call
        if (connectivityManager == null) {
            this.connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            connectivityManager?.let {
                // The callback reads the listener field when it fires, so a listener replaced
                // through registerCallback takes effect without registering again.
                networkCallback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        connectivityManager?.let { manager ->
                            DebugLog.log.debugWithTag("NetworkStateManager") {
                                "onAvailable-----Type:${getNetworkType(manager)}"
                            }
                            notifyListener(manager, listener)
                        }
                    }

                    override fun onLost(network: Network) {
                        connectivityManager?.let { manager ->
                            DebugLog.log.debugWithTag("NetworkStateManager") {
                                "onLost-----Type:${getNetworkType(manager)}"
                            }
                            notifyListener(manager, listener)
                        }
                    }
                }
                it.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback!!)
            }
        }
    }

    /**
     * isNotifying lives in the companion, so the guard is shared by every instance. While any
     * listener is running, notifications from all managers are dropped rather than queued.
     */
    companion object {

        // 防止通知过程中重入
        private var isNotifying = false

        /**
         * Reports the type that getNetworkType derives from the manager, not from the Network
         * argument that onAvailable or onLost received.
         */
        fun notifyListener(it: ConnectivityManager?, listener: ((NetworkType) -> Unit)?) {
            if (it == null) {
                return
            }
            // A notification that arrives while the listener is still running, such as one the
            // listener triggers synchronously, returns here and is not replayed.
            if (isNotifying) {
                return
            }
            isNotifying = true
            DebugLog.log.debugWithTag("NetworkStateManager") {
                "NetworkStateManager-----Type:${getNetworkType(it)}"
            }
            listener?.invoke(getNetworkType(it))
            isNotifying = false
        }
    }
}

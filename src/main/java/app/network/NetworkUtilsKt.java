/*
 * Connectivity checks over ConnectivityManager, written as extension functions. On newer API
 * levels they read NetworkCapabilities, and on older ones the legacy NetworkInfo. isOnline and
 * isWifiConnected fetch the manager from the application context and return false when it is
 * missing.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class NetworkUtilsKt {
    /**
     * Uses only the legacy NetworkInfo, so it never returns the 2G to 5G values.
     */
    public static final NetworkType getNetworkType(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return NetworkType.NO;
        }
        // The non-short-circuit | calls both methods; a network that is either disconnected or
        // unavailable counts as NO.
        if (!activeNetworkInfo.isConnected() | !activeNetworkInfo.isAvailable()) {
            return NetworkType.NO;
        }
        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        }
        return activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE ? NetworkType.MOBILE : NetworkType.UNKNOWN;
    }

    private static final boolean hasValidatedTransport(
            NetworkCapabilities networkCapabilities, int i) {
        // True only when the network has internet access, has been validated, and carries the
        // given transport; & evaluates all three calls.
        return (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) & networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                & networkCapabilities.hasTransport(i);
    }

    // Transports: 0 cellular, 1 wifi, 4 vpn; a VPN is only accepted when allowVpn is set
    public static final boolean isConnected(
            ConnectivityManager connectivityManager, Network network, boolean allowVpn) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        int sdkInt = Build.VERSION.SDK_INT;
        boolean connected = false;
        // API 23 and up read capabilities of the given network, or of the active one when network
        // is null.
        if (sdkInt >= 23) {
            NetworkCapabilities networkCapabilities =
                    connectivityManager.getNetworkCapabilities(
                            network == null ? connectivityManager.getActiveNetwork() : network);
            if (networkCapabilities == null) {
                return false;
            }
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) & networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    && (allowVpn || !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))) {
                // Reached only when the network is validated and, if allowVpn is false, not a VPN.
                // Wifi or cellular, or a network that is not a VPN, counts as connected. A
                // VPN-only network counts only below API 29, through the legacy connection state.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    connected = true;
                } else if (sdkInt < 29) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        connected = activeNetworkInfo.isConnected();
                    }
                }
            }
            return connected;
        }
        // Below API 23 only the legacy active-network state is checked, and a missing one gives
        // false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null ? activeNetworkInfo.isConnected() : connected;
    }

    /**
     * Bit 1 of mask forces network to null, and bit 2 forces allowVpn to true, overriding the
     * passed values.
     */
    public static boolean isConnected$default(
            ConnectivityManager connectivityManager,
            Network network,
            boolean allowVpn,
            int mask,
            Object obj) {
        if ((mask & 1) != 0) {
            network = null;
        }
        if ((mask & 2) != 0) {
            allowVpn = true;
        }
        return isConnected(connectivityManager, network, allowVpn);
    }

    public static final boolean isOnline(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        ConnectivityManager connectivityManager =
                (ConnectivityManager)
                        ContextCompat.getSystemService(
                                context.getApplicationContext(), ConnectivityManager.class);
        // Mask 3 sets both bits, so the false passed here becomes true: this checks the active
        // network and accepts a VPN.
        return connectivityManager != null
                ? isConnected$default(connectivityManager, null, false, 3, null)
                : false;
    }

    public static final boolean isWifiConnected(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        ConnectivityManager connectivityManager =
                (ConnectivityManager)
                        ContextCompat.getSystemService(
                                context.getApplicationContext(), ConnectivityManager.class);
        if (connectivityManager == null) {
            return false;
        }
        // API 29 and up require a validated wifi transport with internet, while older versions
        // only check that the active network's type is wifi.
        if (Build.VERSION.SDK_INT >= 29) {
            NetworkCapabilities networkCapabilities =
                    connectivityManager.getNetworkCapabilities(
                            connectivityManager.getActiveNetwork());
            return networkCapabilities != null && hasValidatedTransport(networkCapabilities, NetworkCapabilities.TRANSPORT_WIFI);
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}

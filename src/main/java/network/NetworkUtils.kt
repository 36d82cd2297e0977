package network

import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtils {

    /**
     * This device's IPv4 address on its local network, the Wi-Fi interface's ("wlan…") first, or
     * null when it has none besides loopback.
     */
    fun localIp(): String? {
        val interfaces = runCatching { NetworkInterface.getNetworkInterfaces()?.toList() }.getOrNull() ?: return null
        var firstFound: String? = null
        for (networkInterface in interfaces) {
            if (!networkInterface.isUp || networkInterface.isLoopback) continue
            val address = networkInterface.inetAddresses.toList()
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress } ?: continue
            if (networkInterface.name.startsWith("wlan")) return address.hostAddress
            if (firstFound == null) firstFound = address.hostAddress
        }
        return firstFound
    }
}

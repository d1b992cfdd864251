/*
 * Reads device network facts: a non-loopback IP address from interfaces that are up, the OS
 * release string, and whether the active connection is available.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.LinkedList

object NetworkUtils {
    /**
     * useIPv4 picks which address family is returned, and the first matching address wins.
     */
    fun getIpAddress(useIPv4: Boolean): String? {
        try {
            val interfaces: Enumeration<NetworkInterface> =
                NetworkInterface.getNetworkInterfaces()
            val addresses: LinkedList<InetAddress> = LinkedList<InetAddress>()
            while (interfaces.hasMoreElements()) {
                val ni: NetworkInterface = interfaces.nextElement()
                if (!ni.isUp() || ni.isLoopback()) continue
                val en: Enumeration<InetAddress> = ni.getInetAddresses()
                while (en.hasMoreElements()) {
                    // addFirst reverses the enumeration order, so the address enumerated last is
                    // checked first.
                    addresses.addFirst(en.nextElement())
                }
            }
            for (addr in addresses) {
                if (!addr.isLoopbackAddress()) {
                    val sAddr = addr.getHostAddress()
                    // Any colon marks IPv6, since dotted IPv4 text never contains one.
                    val isIPv4 = sAddr.indexOf(':') < 0
                    if (useIPv4) {
                        if (isIPv4) return sAddr
                    } else {
                        if (!isIPv4) {
                            val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                            // The zone after % is cut and the rest upper-cased, so fe80::1%wlan0
                            // becomes FE80::1.
                            return if (delim < 0) sAddr.uppercase() else sAddr.substring(
                                0,
                                delim
                            ).uppercase()
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        // Returns an empty string when no address matches or enumeration fails.
        return ""
    }

    fun getOsVersion(): String? {
        return Build.VERSION.RELEASE
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        if (context != null) {
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            if (networkInfo != null) {
                return networkInfo.isAvailable
            }
        }
        // Reached for a null context or when there is no active network.
        return false
    }


}

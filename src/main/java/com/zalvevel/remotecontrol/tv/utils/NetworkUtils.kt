/*
 * Answers two questions about the phone's network: its local IPv4 address, and whether a network
 * of a given type is connected. Both read system state on every call and keep nothing between
 * calls.
 */
package com.zalvevel.remotecontrol.tv.utils

import android.content.Context
import android.net.ConnectivityManager
import java.net.NetworkInterface
import java.util.Collections

object NetworkUtils {
    fun getLocalIpAddress(): String {
        // -Dphone.ip=<address> names the phone's address instead (a host with no Wi-Fi, e.g. 127.0.0.1).
        System.getProperty("phone.ip")?.let { return it }
        // Keeps site-local IPv4 addresses from every interface and drops any address whose check
        // throws. Then first() throws NoSuchElementException when none remain.
        val ipList =
            Collections
                .list(NetworkInterface.getNetworkInterfaces())
                .flatMap { Collections.list(it.inetAddresses) }
                .filter {
                    try {
                        it.isSiteLocalAddress && !it.hostAddress.contains(":") &&
                            it.hostAddress != "127.0.0.1"
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
        return ipList.map { it.hostAddress }.first()
    }

    fun isNetworkTypeConnected(
        context: Context,
        networkType: Int,
    ): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        // With no active network the result is false at once. Otherwise the first connected
        // network whose type equals networkType, such as ConnectivityManager.TYPE_WIFI, returns
        // true.
        if (connectivityManager.activeNetworkInfo != null) {
            val networks = connectivityManager.allNetworks
            for (network in networks) {
                val info = connectivityManager.getNetworkInfo(network)
                if (info != null &&
                    info.type == networkType &&
                    info.isConnected
                ) {
                    return true
                }
            }
        }
        return false
    }
}

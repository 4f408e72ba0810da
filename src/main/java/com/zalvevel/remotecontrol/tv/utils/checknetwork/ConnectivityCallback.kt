/*
 * Turns the system's default-network callbacks into StatusNetwork values and sends them into a
 * coroutine producer owned by the observer's flow. When a Wi-Fi network becomes available, a
 * reachability probe decides between Available and SlowWifi. Losing, lost and unavailable events
 * map straight to a status. Each event sends from its own launched coroutine, so a slow probe can
 * finish after the send of a later event.
 */
package com.zalvevel.remotecontrol.tv.utils.checknetwork

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

class ConnectivityCallback(
    private val observer: NetworkConnectivityObserver,
    private val producer: ProducerScope<ConnectivityObserver.StatusNetwork>
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        val networkCapabilities = observer.connectivityManager.getNetworkCapabilities(network)
        // Only Wi-Fi transports are probed; a newly available cellular or other network, or one
        // whose capabilities come back null, emits nothing.
        if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
            producer.launch {
                // Probe internet reachability with a short TCP connection to a public DNS server
                val socket = Socket()
                val reachable = try {
                    // The connect gives up after 1500 ms, so a Wi-Fi link that cannot reach the
                    // host in that time throws and is reported as SlowWifi.
                    socket.connect(InetSocketAddress("8.8.8.8", 53), 1500)
                    socket.close()
                    true
                } catch (e: IOException) {
                    false
                } finally {
                    if (socket.isConnected) {
                        try {
                            socket.close()
                        } catch (closeEx: IOException) {
                            // Ignore close failure
                        }
                    }
                }
                if (reachable) {
                    producer.send(ConnectivityObserver.StatusNetwork.Available)
                } else {
                    producer.send(ConnectivityObserver.StatusNetwork.SlowWifi)
                }
            }
        }
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        // Launching lets the callback return at once, while send may suspend until the collector
        // takes the value.
        producer.launch {
            producer.send(ConnectivityObserver.StatusNetwork.Losing)
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        producer.launch {
            producer.send(ConnectivityObserver.StatusNetwork.Lost)
        }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        producer.launch {
            producer.send(ConnectivityObserver.StatusNetwork.Unavailable)
        }
    }

}

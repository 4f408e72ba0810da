/*
 * Casts its argument to NetworkInterface and lazily yields that interface's addresses, skipping
 * loopback ones such as 127.0.0.1.
 */
package com.zalvevel.remotecontrol.tv.utils

import java.net.InetAddress
import java.net.NetworkInterface

internal object NonLoopbackAddresses : (Any?) -> Sequence<InetAddress> {
    override fun invoke(networkInterface: Any?): Sequence<InetAddress> =
        (networkInterface as NetworkInterface).inetAddresses.asSequence()
            .filter { !it.isLoopbackAddress }
}

/*
 * Picks a concrete SocketAdapter lazily through a SocketAdapterSelector, the first time a matching
 * socket is seen. It then forwards protocol reads and protocol configuration to that adapter.
 */
package app.tls.socket

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

internal class DelegatingSocketAdapter(
    private val selector: SocketAdapterSelector
) : SocketAdapter {
    /**
     * Stays null until a socket matches the selector. Once set, it is reused for all later calls.
     */
    private var delegate: SocketAdapter? = null

    override fun isSupported(socket: SSLSocket): Boolean {
        return selector.matchesSocket(socket)
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return findDelegate(socket)?.getSelectedProtocol(socket)
    }

    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        findDelegate(socket)?.configureProtocols(
            socket, hostname, protocols
        )
    }

    /**
     * Synchronized, so concurrent callers create at most one delegate. Returns null while no
     * socket has matched. Once a delegate exists, it is returned even for a socket the selector
     * does not match.
     */
    @Synchronized
    private fun findDelegate(socket: SSLSocket): SocketAdapter? {
        if (delegate == null && selector.matchesSocket(socket)) {
            delegate = selector.createAdapter(socket)
        }
        return delegate
    }
}

/*
 * Drives ALPN on Conscrypt sockets through the static Conscrypt helpers. Availability follows
 * ConscryptAvailability, and every read or write first checks that Conscrypt recognizes the
 * socket.
 */
package app.tls.socket

import app.config.flags.PlatformUtils
import tls.platform.ConscryptAvailability
import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

internal class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun isAvailable(): Boolean {
        return ConscryptAvailability.available
    }

    /**
     * Returns null for a non-Conscrypt socket rather than passing it to Conscrypt.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return if (isSupported(socket)) {
            Conscrypt.getApplicationProtocol(socket)
        } else {
            null
        }
    }

    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Leaves a non-Conscrypt socket untouched. For a Conscrypt socket, session tickets are
        // enabled before the ALPN names are set.
        if (isSupported(socket)) {
            Conscrypt.setUseSessionTickets(
                socket, true
            )
            Conscrypt.setApplicationProtocols(
                socket, PlatformUtils.alpnProtocolNames(
                    protocols
                ).toTypedArray()
            )
        }
    }

    companion object
}

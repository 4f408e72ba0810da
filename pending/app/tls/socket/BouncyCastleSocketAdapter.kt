/*
 * Adapts a Bouncy Castle BCSSLSocket for ALPN. Availability follows BouncyCastleAvailability, and
 * the negotiated protocol is read after casting the socket to BCSSLSocket.
 */
package app.tls.socket

import app.config.flags.PlatformUtils
import tls.platform.BouncyCastleAvailability
import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

internal class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupported(socket: SSLSocket): Boolean {
        return false
    }

    override fun isAvailable(): Boolean {
        return BouncyCastleAvailability.available
    }

    /**
     * The cast throws ClassCastException for a socket that is not a BCSSLSocket. A null or empty
     * protocol becomes null.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return (socket as BCSSLSocket).applicationProtocol.let {
            if (it == null || it == "") null
            else it
        }
    }

    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Protocol names are written only when isSupported accepts the socket. The parameters are
        // read, updated and assigned back.
        if (isSupported(socket)) {
            socket as BCSSLSocket
            socket.parameters = socket.parameters.apply {
                applicationProtocols = PlatformUtils.alpnProtocolNames(protocols).toTypedArray()
            }
        }
    }

    companion object
}

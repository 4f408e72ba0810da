/*
 * Adapts Android's SSLSockets API for ALPN. It is available only on Android at API level Q or
 * higher. It reads the negotiated application protocol from the socket and writes the offered
 * protocol names into the socket's SSL parameters.
 */
package app.tls.socket

import android.net.ssl.SSLSockets
import android.os.Build
import app.config.flags.PlatformUtils
import okhttp3.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket

internal class AndroidSocketAdapter : SocketAdapter {
    override fun isSupported(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    override fun isAvailable(): Boolean {
        return PlatformUtils.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * If applicationProtocol throws UnsupportedOperationException, the function returns null at
     * once. A null or empty result is also turned into null, so callers see one value that means
     * no protocol was negotiated.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return (try {
            socket.applicationProtocol
        } catch (e: UnsupportedOperationException) {
            return null
        }).let {
            if (it == null || it == "") null
            else it
        }
    }

    override fun configureProtocols(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            com.applovin.exoplayer2.ui.k.u(socket)
            // Reads the parameters, sets applicationProtocols from the ALPN names of the list, and
            // assigns them back to the socket.
            socket.sslParameters = socket.sslParameters.apply {
                applicationProtocols = PlatformUtils.alpnProtocolNames(protocols).toTypedArray()
            }
        } catch (e: IllegalArgumentException) {
            throw IOException("Android internal error", e)
        }
    }
}

/*
 * Routes TLS handling on Android through an ordered list of socket adapters, handing each
 * SSLSocket to the first adapter that claims it, both to configure extensions and to read the
 * negotiated protocol. Chain cleaning uses the platform's X509TrustManagerExtensions when it
 * accepts the trust manager, and otherwise falls back to a trust-root index. On API 30 (R) and
 * above, leak tracking uses a CloseGuard that getStackTraceForCloseable opens and logCloseableLeak
 * later checks. Cleartext permission comes from NetworkSecurityPolicy.
 */
package tls.platform

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import android.util.CloseGuard
import app.config.flags.PlatformUtils
import app.tls.socket.AndroidCertificateChainCleaner
import app.tls.socket.AndroidSocketAdapter
import app.tls.socket.BouncyCastleSocketAdapter
import app.tls.socket.ConscryptSocketAdapter
import app.tls.socket.DelegatingSocketAdapter
import app.tls.socket.SocketAdapter
import app.tls.socket.StandardSocketAdapter
import app.viewpump.CloseGuardHelper
import cleaner.CertificateChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import net.ralmero.certs.BasicChainCleaner

class AndroidTlsPlatform : DispatcherHolder(0) {

    val supportedProviders: List<SocketAdapter>

    init {
        // Order matters because every lookup takes the first match, so the Android adapter,
        // present only on Q and above, takes precedence over the delegating ones. Adapters whose
        // isSupported is false are dropped once, at construction.
        supportedProviders = arrayOf(
            if (PlatformUtils.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) AndroidSocketAdapter() else null,
            DelegatingSocketAdapter(StandardSocketAdapter.instance),
            DelegatingSocketAdapter(ConscryptSocketAdapter.instance),
            DelegatingSocketAdapter(BouncyCastleSocketAdapter.instance)
        ).filterNotNull()
            .filter { it.isSupported() }
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<*>
    ) {
        // When no adapter matches the socket, the call does nothing and the socket keeps its
        // existing settings.
        supportedProviders.firstOrNull { it.matchesSocket(sslSocket) }
            ?.configureTlsExtensions(sslSocket, hostname, protocols)

    }

    override fun selectProtocol(socket: SSLSocket): String? {
        // Returns null when no adapter matches, as well as whenever the matching adapter reports
        // no protocol.
        return supportedProviders.firstOrNull { it.matchesSocket(socket) }
            ?.getSelectedProtocol(socket)
    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // X509TrustManagerExtensions rejects trust managers it cannot wrap
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        // A trust manager rejected above leads to the BasicChainCleaner path built from the
        // trust-root index.
        return extensions?.let { AndroidCertificateChainCleaner(trustManager, it) }
            ?: BasicChainCleaner(buildTrustRootIndex(trustManager))
    }

    /**
     * The value returned here comes back as stackTrace in logCloseableLeak, so both methods must
     * use the same SDK condition.
     */
    override fun getStackTraceForCloseable() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        PlatformApi.createCloseGuard()
            .apply { CloseGuardHelper.open(this) }
    } else {
        super.getStackTraceForCloseable()
    }

    override fun logCloseableLeak(message: String, stackTrace: Any?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (stackTrace as CloseGuard).warnIfOpen()
        } else {
            super.logCloseableLeak(message, stackTrace)
        }
    }

    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
            NetworkSecurityPolicy.getInstance()
                .isCleartextTrafficPermitted(hostname)

    companion object {
        // Uses the same condition that gates AndroidSocketAdapter in supportedProviders.
        val isSupported: Boolean = PlatformUtils.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}

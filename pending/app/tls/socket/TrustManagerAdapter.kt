/*
 * Checks a server certificate chain against a hostname through Android's
 * X509TrustManagerExtensions, and returns the chain the extensions give back. Two adapters are
 * equal exactly when they wrap the same X509TrustManager instance, which agrees with the
 * identity-based hashCode.
 */
package app.tls.socket

import android.net.http.X509TrustManagerExtensions
import cert.CollectionUtils
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

internal class TrustManagerAdapter(
    private val trustManager: X509TrustManager,
    private val extensions: X509TrustManagerExtensions
) : CollectionUtils(){

    override fun equals(other: Any?): Boolean {
        return other is TrustManagerAdapter && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }

    /**
     * Passes the chain as an array with auth type "RSA". Any CertificateException becomes an
     * SSLPeerUnverifiedException that keeps the message and the original cause.
     */
    override fun checkServerTrusted(
        chain: List<X509Certificate>,
        hostname: String
    ): List<X509Certificate> {
        try {
            return extensions.checkServerTrusted(
                chain.toTypedArray(),
                "RSA",
                hostname
            )
        } catch (e: CertificateException) {
            throw SSLPeerUnverifiedException(e.message).apply {
                initCause(e)
            }
        }
    }
}

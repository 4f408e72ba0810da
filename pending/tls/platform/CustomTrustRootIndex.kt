/*
 * Looks up a trusted issuer for a certificate by reflectively calling a method supplied with a
 * trust manager, and turns the TrustAnchor it returns into the trusted certificate. Equality,
 * hashing and the string form are built from both the trust manager and the method, so two indexes
 * with the same pair compare as equal.
 */
package tls.platform

import net.ralmero.certs.CertificateIndex
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/** Uses reflection to find a suitable private API. */
class CustomTrustRootIndex(
  val trustManager: X509TrustManager,
  val findByIssuerAndSignatureMethod: Method
) : CertificateIndex {
  override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
    return try {
      // The method is invoked on trustManager with the certificate as its only argument.
      val trustedCert = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
      trustedCert.trustedCert
    } catch (e: IllegalAccessException) {
      throw AssertionError("unable to get issues and signature", e)
    } catch (e: InvocationTargetException) {
      // An exception thrown inside the invoked method is treated as no trusted issuer, so the
      // caller gets null.
      null
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    return other is CustomTrustRootIndex &&
        trustManager == other.trustManager &&
        findByIssuerAndSignatureMethod == other.findByIssuerAndSignatureMethod
  }

  override fun hashCode(): Int {
    // Combines both fields, as equals does, so equal instances hash alike.
    return 31 * trustManager.hashCode() + findByIssuerAndSignatureMethod.hashCode()
  }

  override fun toString(): String {
    return "CustomTrustRootIndex(trustManager=" + trustManager + ", findByIssuerAndSignatureMethod=" + findByIssuerAndSignatureMethod + ")"
  }
}

/*
 * Indexes CA certificates by their subject name so that, given a certificate, candidate issuers
 * are found by its issuer name and then confirmed by checking its signature against each
 * candidate's public key. Equality and hashing both rest on that one map.
 */
package net.ralmero.certs

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

internal class CaCertificateIndex(vararg caCerts: X509Certificate) : CertificateIndex {

    /**
     * Keyed by each CA's subject principal, while lookups use the child's issuer principal. Equal
     * certificates collapse into one set entry.
     */
    private val certificatesByIssuer = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        caCerts.forEach { cert ->
            val subjectX500Principal = cert.subjectX500Principal
            val certs = certificatesByIssuer.getOrPut(subjectX500Principal) { mutableSetOf() }
            certs.add(cert)
        }
    }

    override fun equals(other: Any?) = other === this || (other is CaCertificateIndex && other.certificatesByIssuer == certificatesByIssuer)

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val issuerX500Principal = cert.issuerX500Principal
        val caCertificates = certificatesByIssuer[issuerX500Principal] ?: return null

        // Returns the first CA whose key verifies the signature. Any exception from verify counts
        // as a mismatch, and an unknown issuer has already returned null.
        return caCertificates.firstOrNull {
            try {
                cert.verify(it.publicKey)
                true
            } catch (_: Exception) {
                false
            }
        }
    }

    override fun hashCode() = certificatesByIssuer.hashCode()
}

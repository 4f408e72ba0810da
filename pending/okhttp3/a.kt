/*
 * Holds a set of pins and an optional second value, and checks a host's certificates by throwing
 * whenever any pin is configured. Equality and hashing use both fields.
 */
package okhttp3

import collection.CollectionUtils
import java.security.cert.Certificate
import support.IntAdder
import util.SetUtils

class a(
    pins: Set<*>,
    @JvmField val b: CollectionUtils?,
) {
    @JvmField
    val a: Set<*> = pins

    companion object {
        /**
         * Shared instance with no pins and a null b, so its check never throws.
         */
        @JvmField
        val c =
            a(SetUtils.toSet(ArrayList<Any>()), null)
    }

    fun a(hostname: String, peerCertificates: List<Certificate>) {
        b(hostname, `CertificatePinner$check$1`(this, peerCertificates, hostname))
    }

    fun b(hostname: String, provider: Gc.a<*>) {
        val iterator = a.iterator()
        // Any configured pin fails here
        if (iterator.hasNext()) {
            throw IntAdder.newException(iterator)
        }
    }

    override fun equals(obj: Any?): Boolean {
        if (obj is a && obj.a == this.a && obj.b == this.b) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Example: a pin set hashing to 0 gives (0 + 1517) * 41 = 62197, and a null b adds
        // nothing.
        val hashCode = (this.a.hashCode() + 1517) * 41
        if (this.b != null) {
            return this.b.hashCode() + hashCode
        }
        return hashCode
    }
}

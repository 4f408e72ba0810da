package network

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

// Accepts every host name; used with the trust-all socket factory for TVs' self-signed certificates
class AllowAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean = true
}

/*
 * Gives callers an OkHttp builder, to which they add interceptors and converters before building.
 */
package com.zalvevel.remotecontrol.tv.network.api

import app.analytics.TrustAllManager
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import network.AllowAllHostnameVerifier
import okhttp3.OkHttpClient

// OkHttp builder that accepts the self-signed certificates the TVs answer HTTPS with
internal fun trustAllClientBuilder(): OkHttpClient.Builder {
    val trustManager = TrustAllManager()
    val sslContext = SSLContext.getInstance("SSL")
    // TrustAllManager is the only trust manager, and the same instance is passed to
    // sslSocketFactory along with the socket factory.
    sslContext.init(null, arrayOf(trustManager), SecureRandom())
    return OkHttpClient.Builder()
        .sslSocketFactory(sslContext.socketFactory, trustManager)
        .hostnameVerifier(AllowAllHostnameVerifier())
}

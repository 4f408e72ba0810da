/*
 * Adds headers to each outgoing OkHttp request. The choice depends on isRemoteAccess. In remote
 * mode, Basic authorization and text headers are added only when a password is set. Otherwise the
 * request gets a JSON accept header, the stored cookie and a SOAP action header.
 */
package tv.sony.auth

import android.util.Base64
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor to add authorization header to the request
 */

class SonyAuthInterceptor(
    val isRemoteAccess: Boolean, val password: String,
    val cookie: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = if (isRemoteAccess) {
            //newBuilder
            val builder = chain.request().newBuilder()
            // With an empty password, the remote request goes out without any added headers.
            if (password.isNotEmpty()) {
                // Basic auth with an empty user name and the PIN as password
                val authenticationCode = Base64.encodeToString(":$password".toByteArray(), Base64.NO_WRAP)

                builder.addHeader("accept", "text/plain")
                builder.addHeader("Content-Length", "227")
                builder.addHeader("Content-Type", "text/plain; charset=UTF-8")
                builder.addHeader("Authorization", "Basic $authenticationCode")
            }

            builder.build()
        } else {
            //newBuilder
            val builder = chain.request().newBuilder()
            builder.addHeader("accept", "application/json")
            // The cookie is added as given, even when it is empty.
            builder.addHeader("Cookie", cookie)
            // The SOAPACTION value keeps its inner quotes as part of the header value.
            builder.addHeader("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"")

            builder.build()
        }
        return chain.proceed(request)
    }
}

/*
 * Builds a new VizioApi per call on a TLS client from trustAllClientBuilder; the AUTH token is
 * passed with each call, not set in the client.
 */
package com.zalvevel.remotecontrol.tv.network.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object VizioApiFactory {
    // url is "https://<ip>:<port>"; the TV's certificate is self-signed
    fun create(url: String): VizioApi =
        Retrofit.Builder()
            .baseUrl("$url/")
            .client(trustAllClientBuilder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(VizioApi::class.java)
}

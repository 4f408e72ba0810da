/*
 * Builds a new FireApi with its own OkHttp client on every call; an interceptor puts the key and
 * the client token on each request.
 */
package com.zalvevel.remotecontrol.tv.network.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object FireApiFactory {
    private const val API_KEY = "0987654321"

    // url is "https://<ip>:8080"; token is the one stored under TOKEN_FIRE ("" while pairing)
    fun createFireApi(url: String, token: String?): FireApi {
        // The token is captured here, so a new FireApi must be made to send a token gained by
        // pairing; a null token goes as an empty header.
        val client = trustAllClientBuilder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("x-api-key", API_KEY)
                        .header("x-client-token", token.orEmpty())
                        .build()
                )
            }
            .build()
        // Retrofit needs a base url ending in "/", and paths such as v1/FireTV resolve under it.
        return Retrofit.Builder()
            .baseUrl("$url/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FireApi::class.java)
    }
}

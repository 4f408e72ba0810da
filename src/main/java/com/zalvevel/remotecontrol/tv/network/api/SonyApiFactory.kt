/*
 * Builds a SonyApi for one device with a fresh OkHttp client, whose interceptor gets the PIN mode,
 * the PIN and the device's token as read at this call.
 */
package com.zalvevel.remotecontrol.tv.network.api

import com.zalvevel.remotecontrol.tv.model.device.Device
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import tv.sony.auth.SonyAuthInterceptor

/**
 * The scalars converter comes before Gson, so String bodies go out as raw text; the Rx adapter
 * serves the Observable methods, while Call methods use Retrofit's built-in adapter.
 */
object SonyApiFactory {
    // isRemoteAccess: registering with the PIN (Basic auth); else the device token is sent as the cookie
    fun create(device: Device, isRemoteAccess: Boolean, pin: String): SonyApi =
        Retrofit.Builder()
            .baseUrl("http://${device.ip}/")
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(SonyAuthInterceptor(isRemoteAccess, pin, device.token))
                    .build()
            )
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SonyApi::class.java)
}

package com.zalvevel.remotecontrol.tv.network.api

import com.dordelix.remoterokutv.network.model.fire.AppResponse
import com.dordelix.remoterokutv.network.model.fire.DescriptionResponse
import com.dordelix.remoterokutv.network.model.fire.PinBody
import com.dordelix.remoterokutv.network.model.fire.TextBody
import com.zalvevel.remotecontrol.tv.network.model.fire.DeviceFireBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

// The Fire TV remote REST API (https://<ip>:8080); FireApiFactory adds the token headers
interface FireApi {
    // The installed apps; 200 means the token is accepted
    @GET("v1/FireTV/apps")
    fun checkConnect(): Call<List<AppResponse>>

    // Asks the TV to show a PIN for this device name
    @POST("v1/FireTV/pin/display")
    fun displayPin(@Body body: DeviceFireBody): Call<ResponseBody>

    // The PIN shown on the TV; the answer's description is the client token
    @POST("v1/FireTV/pin/verify")
    fun verifyPin(@Body body: PinBody): Call<DescriptionResponse>

    // action is a KeyCodeFire name
    @POST("v1/FireTV")
    fun sendKeyEvent(@Query("action") action: String): Call<ResponseBody>

    @POST("v1/FireTV/app/{packageName}")
    fun launchApp(@Path("packageName") packageName: String): Call<ResponseBody>

    @POST("v1/FireTV/text")
    fun sendText(@Body body: TextBody): Call<ResponseBody>
}

package com.zalvevel.remotecontrol.tv.network.api

import com.zalvevel.remotecontrol.tv.network.model.vizio.LaunchAppVizio
import com.zalvevel.remotecontrol.tv.network.model.vizio.PairingPair
import com.zalvevel.remotecontrol.tv.network.model.vizio.PairingStart
import com.zalvevel.remotecontrol.tv.network.model.vizio.PairingVizio
import com.zalvevel.remotecontrol.tv.network.model.vizio.RemoteVizio
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

// Vizio SmartCast REST API (https://<ip>:7345 or :9000); the paired token goes in the AUTH header
interface VizioApi {
    // The same path OtherConnectViewModel probes; 200 means the token is accepted
    @GET("state/device/power_mode")
    fun connect(@Header("AUTH") token: String?): Call<ResponseBody>

    // The TV shows a PIN; ITEM carries the challenge type and pairing request token
    @PUT("pairing/start")
    fun startPairing(@Body body: PairingStart): Call<PairingVizio>

    // ITEM carries AUTH_TOKEN when STATUS.RESULT is SUCCESS
    @PUT("pairing/pair")
    fun pair(@Body body: PairingPair): Call<PairingVizio>

    @PUT("key_command/")
    fun sendKeyCommand(@Header("AUTH") token: String?, @Body body: RemoteVizio?): Call<ResponseBody>

    @PUT("app/launch")
    fun launchApp(@Header("AUTH") token: String?, @Body body: LaunchAppVizio?): Call<ResponseBody>
}

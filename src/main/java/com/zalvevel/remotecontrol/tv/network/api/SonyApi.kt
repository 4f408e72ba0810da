package com.zalvevel.remotecontrol.tv.network.api

import com.zalvevel.remotecontrol.tv.network.model.app_control.ResponseAppSony
import com.zalvevel.remotecontrol.tv.network.model.text_form.ResponseSetTextForm
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

// Sony Bravia REST API (http://<ip>/sony/...); the bodies are the JSON-RPC or SOAP text the data sources build
interface SonyApi {
    // JSON-RPC actRegister; the session comes back in Set-Cookie
    @POST("sony/accessControl")
    fun postAccessRegister(@Body body: String): Call<ResponseBody>

    // JSON-RPC getApplicationList or setActiveApp
    @POST("sony/appControl")
    fun postAppControl(@Body body: String): Observable<ResponseAppSony>

    // SOAP X_SendIRCC
    @Headers("Content-Type: text/xml; charset=UTF-8")
    @POST("sony/IRCC")
    fun postIrccCode(@Body body: String): Observable<ResponseBody>

    // JSON-RPC setTextForm
    @POST("sony/appControl")
    fun postTextForm(@Body body: String): Observable<ResponseSetTextForm>
}

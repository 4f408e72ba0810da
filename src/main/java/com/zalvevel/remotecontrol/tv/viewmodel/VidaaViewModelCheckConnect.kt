/*
 * Picks the credentials for a Vidaa MQTT connection and then calls connect. The device comes from
 * getDevices(d), then this.device, then the stored "device" preference. The token comes from that
 * device, or from the TOKEN_VIDAA_CONNECT preference when the device's token is empty.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.network.model.vidaa.TokenVidaa
import prefs.AppPreferences

suspend fun VidaaViewModel.checkConnect(d: Device) {
    val found = getDevices(d)
    val current = found ?: this.device ?: AppPreferences.get("device") as Device?
    val tokenStr = current?.token.takeIf { m -> m?.isNotEmpty() == true }
        ?: AppPreferences.get<String?>("TOKEN_VIDAA_CONNECT")
    if (!tokenStr.isNullOrEmpty()) {
        // A JSON token whose refresh token is still valid connects with its access token. An
        // expired one connects as clientId with the refresh token and reconnect set to true.
        // Unparsable JSON, or no token at all, connects as clientId with no refresh token.
        try {
            val token = Gson().fromJson(tokenStr, TokenVidaa::class.java)
            val isValid = isRefreshTokenValid(tokenStr)
            if (isValid) {
                connect(d, token.accessToken, false, "")
            } else {
                connect(d, clientId, true, token.refreshToken)
            }
        } catch (ex: JsonSyntaxException) {
            connect(d, clientId, false, "")
        }
    } else {
        connect(d, clientId, false, "")
    }

    // The token itself is never logged; only "null" or "***" is written.
    Log.e(
        tag,
        "connectDevice: ${d.ip} -- ${if (tokenStr == null) "null" else "***"} ---- $deviceId"

    )
}

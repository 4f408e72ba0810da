/*
 * Gson maps lowercase underscore JSON keys into an access token and a refresh token, each paired
 * with a whole-day duration and a time kept as an unparsed string.
 */
package com.zalvevel.remotecontrol.tv.network.model.vidaa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TokenVidaa(
    @SerializedName("accesstoken")
    val accessToken: String,
    @SerializedName("accesstoken_duration_day")
    val accessTokenDurationDay: Int,
    @SerializedName("accesstoken_time")
    val accessTokenTime: String,
    @SerializedName("refreshtoken")
    val refreshToken: String,
    @SerializedName("refreshtoken_duration_day")
    val refreshTokenDurationDay: Int,
    @SerializedName("refreshtoken_time")
    val refreshTokenTime: String
)

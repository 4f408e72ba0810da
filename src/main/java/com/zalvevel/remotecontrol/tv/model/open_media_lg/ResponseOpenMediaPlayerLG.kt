/*
 * Top-level media-player response that wraps a Payload with its id and type strings, each mapped
 * by Gson from its JSON key.
 */
package com.zalvevel.remotecontrol.tv.model.open_media_lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseOpenMediaPlayerLG(
    @SerializedName("id")
    val id: String,
    @SerializedName("payload")
    val payload: Payload,
    @SerializedName("type")
    val type: String
)

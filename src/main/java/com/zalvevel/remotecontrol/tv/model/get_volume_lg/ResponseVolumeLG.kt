/*
 * Outer response that Gson parses, with a string id, a type string, and the nested Payload that
 * holds mute and volume.
 */
package com.zalvevel.remotecontrol.tv.model.get_volume_lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseVolumeLG(
    @SerializedName("id")
    val id: String,
    @SerializedName("payload")
    val payload: Payload,
    @SerializedName("type")
    val type: String
)

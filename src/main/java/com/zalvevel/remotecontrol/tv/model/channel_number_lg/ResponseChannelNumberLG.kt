/*
 * Top-level Gson model: a nested Payload plus string id and type, all nullable and defaulting to
 * null.
 */
package com.zalvevel.remotecontrol.tv.model.channel_number_lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseChannelNumberLG(
    @SerializedName("payload")
    val payload: Payload? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null
)

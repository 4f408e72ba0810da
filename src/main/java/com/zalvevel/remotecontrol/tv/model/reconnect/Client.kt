/*
 * Describes one client as its Attributes, a Long connect time, a device name, an id and a flag
 * marking the host, all mapped by Gson.
 */
package com.zalvevel.remotecontrol.tv.model.reconnect

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Client(
    @SerializedName("attributes")
    val attributes: Attributes,
    @SerializedName("connectTime")
    val connectTime: Long,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("isHost")
    val isHost: Boolean
)

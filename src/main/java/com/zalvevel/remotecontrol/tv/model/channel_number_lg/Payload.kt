/*
 * Maps the JSON payload object for Gson through the SerializedName keys. Every field is nullable
 * and defaults to null, so keys missing from the JSON stay null.
 */
package com.zalvevel.remotecontrol.tv.model.channel_number_lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Payload(
    @SerializedName("scannedChannelCount")
    val scannedChannelCount: ScannedChannelCount? = null,
    @SerializedName("channelListCount")
    val channelListCount: Int? = null,
    @SerializedName("channelList")
    val channelList: List<ChannelListItem>? = null,
    @SerializedName("returnValue")
    val returnValue: Boolean? = null,
    @SerializedName("valueList")
    val valueList: String? = null,
    @SerializedName("dataType")
    val dataType: Int? = null,
    @SerializedName("deviceSourceIndex")
    val deviceSourceIndex: Int? = null,
    @SerializedName("channelLogoServerUrl")
    val channelLogoServerUrl: String? = null,
    @SerializedName("cableAnalogSkipped")
    val cableAnalogSkipped: Boolean? = null,
    @SerializedName("dataSource")
    val dataSource: Int? = null
)

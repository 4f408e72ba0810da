/*
 * Holds the counts of scanned channels for each kind of source, filled by Gson from the JSON keys
 * named on each property.
 */
package com.zalvevel.remotecontrol.tv.model.channel_number_lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every count is nullable and defaults to null, so a key missing from the JSON stays null instead
 * of becoming zero.
 */
@Keep
data class ScannedChannelCount(

    @SerializedName("cableDigitalCount")
	val cableDigitalCount: Int? = null,

    @SerializedName("terrestrialDigitalCount")
	val terrestrialDigitalCount: Int? = null,

    @SerializedName("cableAnalogCount")
	val cableAnalogCount: Int? = null,

    @SerializedName("terrestrialAnalogCount")
	val terrestrialAnalogCount: Int? = null,

    @SerializedName("satelliteDigitalCount")
	val satelliteDigitalCount: Int? = null
)

/*
 * Gson reads the JSON keys muted, returnValue, scenario and volume into these same-named fields.
 */
package com.zalvevel.remotecontrol.tv.model.get_volume_lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Payload(
    @SerializedName("muted")
    val muted: Boolean,
    @SerializedName("returnValue")
    val returnValue: Boolean,
    @SerializedName("scenario")
    val scenario: String,
    @SerializedName("volume")
    val volume: Int
)

/*
 * Holds an app id, a success flag and a state string, each filled by Gson from the JSON key of the
 * same name.
 */
package com.zalvevel.remotecontrol.tv.model.open_media_lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Payload(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("returnValue")
    val returnValue: Boolean,
    @SerializedName("state")
    val state: String
)

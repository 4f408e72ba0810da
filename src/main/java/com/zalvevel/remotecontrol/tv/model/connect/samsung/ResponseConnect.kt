/*
 * Gson-mapped connect reply that pairs an event name with its nested Data id and token.
 */
package com.zalvevel.remotecontrol.tv.model.connect.samsung

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseConnect(
    @SerializedName("data")
    val `data`: Data = Data(),
    @SerializedName("event")
    val event: String = ""
)

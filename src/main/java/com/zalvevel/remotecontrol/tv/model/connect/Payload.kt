/*
 * Gson model for a response payload that carries a socket path and a boolean return value.
 */
package com.zalvevel.remotecontrol.tv.model.connect

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Payload(
    @SerializedName("socketPath")
    val socketPath: String? = null,
    @SerializedName("returnValue")
    val returnValue: Boolean? = null
)

/*
 * Outer reconnect message that pairs an event string with the Data holding the id and the client
 * list.
 */
package com.zalvevel.remotecontrol.tv.model.reconnect

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReconnectResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("event")
    val event: String
)

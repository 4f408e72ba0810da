/*
 * Groups an id with a client list that may be null, so callers must check it before iterating.
 */
package com.zalvevel.remotecontrol.tv.model.reconnect

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("clients")
    val clients: List<Client>?,
    @SerializedName("id")
    val id: String
)

/*
 * Pairs a client name with a token that stays null when the JSON leaves it out or sets it to null.
 */
package com.zalvevel.remotecontrol.tv.model.reconnect

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Attributes(
    @SerializedName("name")
    val name: String,
    @SerializedName("token")
    val token: String?
)

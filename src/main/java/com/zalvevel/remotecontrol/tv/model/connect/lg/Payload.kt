/*
 * Gson model for a payload that holds one client key, read from the hyphenated JSON key.
 */
package com.zalvevel.remotecontrol.tv.model.connect.lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Payload(
    @SerializedName("client-key")
    val clientKey: String? = null
) {
    /**
     * Prints the key in plain text.
     */
    override fun toString(): String {
        return "Payload(clientKey=$clientKey)"
    }
}

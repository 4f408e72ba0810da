/*
 * Gson model for a response envelope that wraps the client-key Payload of this package, with id
 * and type strings.
 */
package com.zalvevel.remotecontrol.tv.model.connect.lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseConnectLG(
    @SerializedName("payload")
    val payload: Payload? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null
) {
    /**
     * The payload part prints the client key in plain text.
     */
    override fun toString(): String {
        return "ResponseConnectLG(payload=$payload, id=$id, type=$type)"
    }
}

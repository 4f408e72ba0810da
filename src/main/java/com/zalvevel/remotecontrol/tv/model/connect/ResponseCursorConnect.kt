/*
 * Gson model for a response envelope that wraps the sibling Payload together with id and type
 * strings.
 */
package com.zalvevel.remotecontrol.tv.model.connect

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseCursorConnect(
    @SerializedName("payload")
    val payload: Payload? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null
) {
    /**
     * The nested payload is printed through Payload's own toString.
     */
    override fun toString(): String {
        return "ResponseCursorConnect(payload=$payload, id=$id, type=$type)"
    }
}

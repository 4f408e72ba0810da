/*
 * Gson model holding one pin string under the key pin, empty by default.
 */
package com.dordelix.remoterokutv.network.model.fire

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PinBody(
    @field:SerializedName("pin")
    val pin: String = ""
)

/*
 * Gson model holding one text string under the key text, empty by default.
 */
package com.dordelix.remoterokutv.network.model.fire

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TextBody(
    @field:SerializedName("text")
    val text: String = ""
)

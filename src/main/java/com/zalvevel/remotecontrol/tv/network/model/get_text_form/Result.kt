/*
 * One entry of the text-form reply, read from the key text.
 */
package com.zalvevel.remotecontrol.tv.network.model.get_text_form

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Result(
    @field:SerializedName("text")
    val text: String
)

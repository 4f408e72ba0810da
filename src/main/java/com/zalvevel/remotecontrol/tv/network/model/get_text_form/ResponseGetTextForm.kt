/*
 * Parses a JSON reply holding a numeric id and a list of text results.
 */
package com.zalvevel.remotecontrol.tv.network.model.get_text_form

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseGetTextForm(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("result")
    val result: List<Result>
)

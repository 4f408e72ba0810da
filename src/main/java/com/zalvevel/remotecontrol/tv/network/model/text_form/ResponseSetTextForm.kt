/*
 * Parses a reply with a numeric id and an untyped result list.
 */
package com.zalvevel.remotecontrol.tv.network.model.text_form

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseSetTextForm(

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("result")
	val result: List<Any>
)

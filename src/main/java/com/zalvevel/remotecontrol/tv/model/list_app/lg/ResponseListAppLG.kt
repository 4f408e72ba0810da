/*
 * Top-level object Gson builds from the response JSON; payload leads to the launch points.
 */
package com.zalvevel.remotecontrol.tv.model.list_app.lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseListAppLG(

	@field:SerializedName("payload")
	val payload: Payload? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("type")
	val type: String? = null
)

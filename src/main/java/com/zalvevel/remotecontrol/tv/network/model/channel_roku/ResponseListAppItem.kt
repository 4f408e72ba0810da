/*
 * Models one app listing parsed from a JSON reply; every field is nullable with a null default, so
 * any absent key stays null.
 */
package com.zalvevel.remotecontrol.tv.network.model.channel_roku

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The rating is typed Any, so Gson can hold whatever JSON form arrives there.
 */
@Keep
data class ResponseListAppItem(

	@field:SerializedName("thumbnail")
	val thumbnail: String? = null,

	@field:SerializedName("price")
	val price: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("rating")
	val rating: Any? = null,

	@field:SerializedName("payment")
	val payment: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("desc")
	val desc: String? = null
): Serializable

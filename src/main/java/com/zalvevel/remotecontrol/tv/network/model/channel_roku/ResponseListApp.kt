/*
 * Reads the app list under the JSON key ResponseListApp; without that key, the list stays empty.
 */
package com.zalvevel.remotecontrol.tv.network.model.channel_roku

import com.google.gson.annotations.SerializedName

data class ResponseListApp(
	@SerializedName("ResponseListApp")
	val responseListApp: List<ResponseListAppItem> = emptyList()
)

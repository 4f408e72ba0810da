/*
 * Gson model for one app entry in a JSON response; every field is nullable and defaults to null,
 * so absent keys stay null.
 */
package com.dordelix.remoterokutv.network.model.fire

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppResponse(
    @field:SerializedName("appId") var appId: String? = null,
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("iconArtSmallUri") var iconArtSmallUri: String? = null,
    @field:SerializedName("isInstalled") var isInstalled: Boolean? = null
)

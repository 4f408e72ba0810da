/*
 * Gson model for one app entry in the list's data array.
 */
package com.zalvevel.remotecontrol.tv.model.list_app.samsung

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and keys absent from the JSON
 * keep these values; type falls back to SAMSUNG and app_type to the string "0".
 */
@Keep
data class DataX(
    @SerializedName("appId")
    val appId: String = "",
    @SerializedName("app_type")
    val app_type: String = "0",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("is_lock")
    val is_lock: Int = 0,
    @SerializedName("is_favorite")
    var isFavorite: Boolean = false,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val type: TypeDevices = TypeDevices.SAMSUNG,
    @SerializedName("is_show_ads")
    val isShowAds: Boolean = false,
    @SerializedName("appLinkV1")
    val app_link_v1: String = ""
)

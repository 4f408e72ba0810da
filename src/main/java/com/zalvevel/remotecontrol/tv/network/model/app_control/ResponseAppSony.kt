package com.zalvevel.remotecontrol.tv.network.model.app_control

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer to the JSON-RPC getApplicationList call: result holds one list with the TV's apps.
 */
@Keep
data class ResponseAppSony(
    @field:SerializedName("id")
    val id: Int = 0,
    @field:SerializedName("result")
    val result: List<List<AppSony>> = emptyList()
)

/**
 * One app; uri is what setActiveApp takes to launch it.
 */
@Keep
data class AppSony(
    @field:SerializedName("title")
    val title: String = "",
    @field:SerializedName("uri")
    val uri: String = "",
    @field:SerializedName("icon")
    val icon: String = ""
)

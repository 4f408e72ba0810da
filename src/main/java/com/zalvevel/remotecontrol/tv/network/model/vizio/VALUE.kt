/*
 * Holds a payload of app id, message and namespace number, with empty-string and zero defaults for
 * absent fields.
 */
package com.zalvevel.remotecontrol.tv.network.model.vizio

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VALUE(
    @SerializedName("APP_ID")
    val appId: String = "",
    @SerializedName("MESSAGE")
    val message: String = "",
    @SerializedName("NAME_SPACE")
    val nameSpace: Int = 0
)

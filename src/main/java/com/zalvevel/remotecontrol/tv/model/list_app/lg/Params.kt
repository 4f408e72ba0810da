/*
 * Nested params object of a LaunchPointsItem, carrying only a nullable deviceId.
 */
package com.zalvevel.remotecontrol.tv.model.list_app.lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Params(

    @field:SerializedName("deviceId")
    val deviceId: String? = null
)

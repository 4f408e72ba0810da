/*
 * A request body with one string, sent under the JSON key friendlyName.
 */
package com.zalvevel.remotecontrol.tv.network.model.fire

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeviceFireBody(
    @SerializedName("friendlyName")
    val friendlyName: String = "")

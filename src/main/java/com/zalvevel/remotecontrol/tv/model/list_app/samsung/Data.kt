/*
 * Gson model that wraps the app list under the JSON key data.
 */
package com.zalvevel.remotecontrol.tv.model.list_app.samsung

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
        @SerializedName("data")
        val data: List<DataX>
)

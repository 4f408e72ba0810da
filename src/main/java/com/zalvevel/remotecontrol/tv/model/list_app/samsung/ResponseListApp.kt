/*
 * Gson envelope for an app list message: nested app data plus event and from strings.
 */
package com.zalvevel.remotecontrol.tv.model.list_app.samsung

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseListApp(
    @SerializedName("data")
    val data: Data,
    @SerializedName("event")
    val event: String,
    @SerializedName("from")
    val from: String
)

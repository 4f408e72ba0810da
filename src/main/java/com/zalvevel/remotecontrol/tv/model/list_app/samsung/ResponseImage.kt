/*
 * Gson envelope whose data key holds one DataImage, defaulting to an empty one.
 */
package com.zalvevel.remotecontrol.tv.model.list_app.samsung

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseImage(
        @SerializedName("data")
        val data: DataImage = DataImage()
)

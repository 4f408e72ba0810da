/*
 * Gson model holding an app icon's path and Base64 image; absent keys keep empty-string defaults.
 */
package com.zalvevel.remotecontrol.tv.model.list_app.samsung

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataImage(
        @SerializedName("iconPath")
        var iconPath: String = "",
        @SerializedName("imageBase64")
        var imageBase64: String = ""
)

/*
 * Gson-mapped id and token pair; a missing JSON field leaves its empty-string default.
 */
package com.zalvevel.remotecontrol.tv.model.connect.samsung

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("token")
    val token: String = ""
)

/*
 * Status block with non-null detail and result strings, read from the DETAIL and RESULT keys.
 */
package com.zalvevel.remotecontrol.tv.network.model.vizio

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class STATUS(
    @SerializedName("DETAIL")
    val detail: String,
    @SerializedName("RESULT")
    val result: String
)

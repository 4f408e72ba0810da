/*
 * Wraps one non-null VALUE object under the JSON key VALUE.
 */
package com.zalvevel.remotecontrol.tv.network.model.vizio

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LaunchAppVizio(
    @SerializedName("VALUE")
    val value: VALUE
)

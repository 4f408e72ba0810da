/*
 * Serializes a list of KEYLIST key events under the JSON key KEYLIST.
 */
package com.zalvevel.remotecontrol.tv.network.model.vizio

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteVizio(
    @SerializedName("KEYLIST")
    val keyList: List<KEYLIST>
)

/*
 * Reply with a required STATUS and an optional ITEM, which stays null when absent.
 */
package com.zalvevel.remotecontrol.tv.network.model.vizio

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PairingVizio(
    @SerializedName("ITEM")
    val item: ITEM? = null,
    @SerializedName("STATUS")
    val status: STATUS
)

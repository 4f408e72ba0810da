/*
 * Item block inside PairingVizio: challenge type and request token as integers, auth token as
 * text, each null when absent.
 */
package com.zalvevel.remotecontrol.tv.network.model.vizio

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ITEM(
    @SerializedName("CHALLENGE_TYPE")
    val challengeType: Int? = null,
    @SerializedName("PAIRING_REQ_TOKEN")
    val pairingRedToken: Int? = null,
    @SerializedName("AUTH_TOKEN")
    val token: String? = null
)

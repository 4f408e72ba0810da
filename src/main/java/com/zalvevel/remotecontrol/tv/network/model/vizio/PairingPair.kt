/*
 * Pairing body whose defaults take the device id from Build.ID, set challenge type and request
 * token to 1, and set response value to 1111.
 */
package com.zalvevel.remotecontrol.tv.network.model.vizio

import android.os.Build
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PairingPair(
    @SerializedName("DEVICE_ID")
    val deviceId: String = Build.ID,
    @SerializedName("CHALLENGE_TYPE")
    val challengeType: Int? = 1,
    @SerializedName("RESPONSE_VALUE")
    val responseValue: String = "1111",
    @SerializedName("PAIRING_REQ_TOKEN")
    val reqToken: Int? = 1
)

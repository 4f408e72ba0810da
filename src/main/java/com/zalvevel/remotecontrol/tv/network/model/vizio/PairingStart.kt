/*
 * Pairing start body: the device name joins Build.MANUFACTURER and Build.MODEL with no separator,
 * and the device id is Build.ID, as in PairingPair.
 */
package com.zalvevel.remotecontrol.tv.network.model.vizio

import android.os.Build
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PairingStart(
    @SerializedName("DEVICE_NAME")
    val deviceName: String = Build.MANUFACTURER.plus(Build.MODEL),
    @SerializedName("DEVICE_ID")
    val deviceId: String = Build.ID
)

package com.zalvevel.remotecontrol.tv.model.device

import androidx.annotation.Keep
import java.io.Serializable

/// save device only
@Keep
data class DeviceSave(
    val id : Int = 0,
    val name: String = "",
    val ip: String = "",
    val port: Int = 0,
    val token: String = "",
    val location: DeviceLocation = DeviceLocation.DEFAULT,
    val typeDevice: TypeDevices = TypeDevices.OTHER,
    val typeTVBrand: TVBrand = TVBrand.Other,
    val isIR: Boolean = false,
    val isConnect: Boolean = false,
    val fistItem : Boolean = false,
): Serializable

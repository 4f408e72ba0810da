package com.zalvevel.remotecontrol.tv.utils

import com.connectsdk.device.ConnectableDevice

// Device checks that DeviceViewModel runs on each TV that discovery finds (moved out of
// CommonUtils, which needs the cast screens).

fun ConnectableDevice.isSupportedTv(): Boolean {
    // DLNA alone counts as supported unless the model name contains "LG TV". Those devices
    // must match one of the services below instead.
    if (getServiceByName("DLNA") != null && !(modelName ?: "").contains("LG TV", true)) {
        return true
    }
    return getServiceByName("Roku") != null
            || getServiceByName("webOS TV") != null || getServiceByName("DIAL") != null
            || getServiceByName("Netcast TV") != null || isBravia()
}


fun ConnectableDevice.isBravia() =
    (modelName ?: "").uppercase().contains("BRAVIA", true)

/**
 * Only the first digit anywhere in modelName is checked. "UA55…" gives 5, which is true.
 * "QA65…" gives 6, which is false. A name with no digit compares "null", which is false.
 */
fun isTV2015Lower(modelName: String): Boolean {
    val regexFindSamSungModel by lazy {
        "\\d".toRegex()
    }
    val listUpSS by lazy {
        (0..5).map { it.toString() }
    }
    return listUpSS.contains(regexFindSamSungModel.find(modelName)?.value?.firstOrNull().toString())
}

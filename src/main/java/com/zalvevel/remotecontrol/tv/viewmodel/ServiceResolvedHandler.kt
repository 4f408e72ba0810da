/*
 * Turns a resolved discovery result into stored state. For a service whose type contains "amzn",
 * only the port is saved under "PORT_FIRE", and only when "n=" appears in the info text. Any other
 * service becomes a VIZIO or ANDROID_TV Device. That device is logged as a search event and
 * inserted on the IO dispatcher with current-device and older-device flags.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.net.nsd.NsdServiceInfo
import android.util.Log
import app.analytics.AnalyticsLogger
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.DeviceEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeviceViewModel.onServiceResolved(
    serviceInfo: NsdServiceInfo,
    resolvedInfo: NsdServiceInfo
) {
    Log.d("DeviceViewModel", "Discovery: $serviceInfo")

    val type = resolvedInfo.serviceType

    if (type.contains("amzn")) {
        val info = resolvedInfo.toString()
        val startIndex = info.indexOf("n=")
        // The name after "n=" ends at the first \u0003 or, failing that, \u0012
        val endIndex = if (startIndex != -1) {
            info.indexOf('\u0003', startIndex).let { endIndex ->
                if (endIndex == -1) {
                    info.indexOf('\u0012', startIndex)
                } else {
                    endIndex
                }
            }
        } else {
            -1
        }
        val name: String? = if (startIndex != -1 && endIndex != -1) {
            info.substring(startIndex + 2, endIndex)
        } else if (startIndex != -1) {
            info.substring(startIndex + 2)
        } else {
            null
        }
        name?.let {
            Log.e("zzzzzzz", resolvedInfo.port.toString())
            AppPreferences.put(resolvedInfo.port, "PORT_FIRE")
        }
    } else {
        val selectedDevice = getCurrentDevice()
        // The service name serves as both id and name; a missing host address becomes an empty IP.
        val device = Device(
            id = resolvedInfo.serviceName,
            port = resolvedInfo.port,
            name = resolvedInfo.serviceName,
            ip = resolvedInfo.host.hostAddress ?: "",
            typeDevices = if (type.contains("vizio")) {
                TypeDevices.VIZIO
            } else {
                TypeDevices.ANDROID_TV
            }
        )
        AnalyticsLogger.logDeviceEvent(DeviceEvent.DEVICE_SEARCH, device)
        // When the flag is false, both IP and name must match the selected device; when it is true
        // or null, only the name must match.
        val isCurrentDevice = if (reconnectWithCurrentDevice.get() == false) {
            (resolvedInfo.host.hostAddress ?: "") == selectedDevice?.ip && resolvedInfo.serviceName == selectedDevice?.name
        } else {
            resolvedInfo.serviceName == selectedDevice?.name
        }
        // A name with no stored device counts as not older.
        val isOlderDevice = getDeviceByName(resolvedInfo.serviceName)?.isOlderDevice == true
        withContext(Dispatchers.IO) {
            getDeviceRepository().insertDevice(device, isCurrentDevice, isOlderDevice)
        }
    }
}

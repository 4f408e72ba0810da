/*
 * Finalises a successful connection: it stores the token, settles the theme, persists the device
 * type and device, then updates the connect state, the bottom sheet and analytics.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import app.analytics.AnalyticsLogger
import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.TypeTheme
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent
import com.zalvevel.remotecontrol.tv.utils.UserFeature

internal suspend fun DeviceTutorialFragment.connectSuccess(
    typeDevice: TypeDevices
) {
    val token = deviceViewModel.getToken(device.name)
    // A null or empty token leaves the device's current token in place.
    token?.takeIf { it.isNotEmpty() }?.let {
        device.token = it
    }
    // This is read before the write below, so it holds the previous connection's type; with
    // nothing saved, it counts as Samsung.
    val lastTypeDevice = AppPreferences.get("type_device") as TypeDevices? ?: TypeDevices.SAMSUNG
    // The saved theme is kept only when the same device type connects again
    if (lastTypeDevice == device.typeDevices) {
        device.typeTheme = AppPreferences.get("type_theme") as TypeTheme? ?: TypeTheme.DEFAULT
    } else {
        device.typeTheme = TypeTheme.DEFAULT
        AnalyticsLogger.getDevice()?.let {
            it.typeTheme = device.typeTheme
            AnalyticsLogger.saveDevice(it)
        }
        AppPreferences.put(device.typeTheme, "type_theme")
    }
    AppPreferences.put(device.typeDevices, "type_device")
    AnalyticsLogger.saveDevice(device)
    // After saving, the stored copy's type is set to typeDevice, which can differ from
    // device.typeDevices.
    AnalyticsLogger.getDevice()?.let { deviceSaved ->
        deviceSaved.typeDevices = typeDevice
        AnalyticsLogger.saveDevice(deviceSaved)
    }
    deviceViewModel.updateStateConnect(device.name, true)
    deviceViewModel.changeBottomSheet(typeDevice)
    AnalyticsLogger.logUserFeature(UserFeature.CONNECTED)
    AnalyticsLogger.logConnectEvent(ConnectEvent.CONNECT_SUCCESS, device)
}

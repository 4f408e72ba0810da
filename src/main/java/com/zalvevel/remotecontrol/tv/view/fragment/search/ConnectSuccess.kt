/*
 * Records a successful connection by copying any stored token onto selectedDevice, choosing its
 * theme and saving it to preferences and AnalyticsLogger. It then marks the device connected and
 * switches the bottom sheet, so selectedDevice must already hold the tapped device.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import prefs.AppPreferences
import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.model.TypeTheme
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent
import com.zalvevel.remotecontrol.tv.utils.UserFeature

suspend fun ListDeviceFragment.connectSuccess(typeDevices: TypeDevices){
    val token = deviceViewModel.getToken(selectedDevice.name)
    // A null or empty token keeps the device's existing token.
    if (token != null && !token.isEmpty()){
        selectedDevice.token = token
    }

    // The saved theme is kept only when the device type matches the saved type, which defaults to
    // SAMSUNG; for example, a saved SAMSUNG with a FIRE device resets the theme to DEFAULT.
    if ((AppPreferences.get<TypeDevices>("type_device") ?: TypeDevices.SAMSUNG) == selectedDevice.typeDevices) {
        selectedDevice.typeTheme = AppPreferences.get<TypeTheme>("type_theme") ?: TypeTheme.DEFAULT
    } else {
        selectedDevice.typeTheme = TypeTheme.DEFAULT

        AnalyticsLogger.getDevice()?.also {
            it.typeTheme = selectedDevice.typeTheme
            AnalyticsLogger.saveDevice(it)
        }
        AppPreferences.put(selectedDevice.typeTheme, "type_theme")
    }
    AppPreferences.put(selectedDevice.typeDevices, "type_device")
    AnalyticsLogger.saveDevice(selectedDevice)

    // The stored device gets the parameter type, not selectedDevice.typeDevices.
    AnalyticsLogger.getDevice()?.also {
        it.typeDevices = typeDevices
        AnalyticsLogger.saveDevice(it)
    }

    deviceViewModel.updateStateConnect(selectedDevice.name, true)
    deviceViewModel.changeBottomSheet(typeDevices)

    AnalyticsLogger.logUserFeature(UserFeature.CONNECTED)
    AnalyticsLogger.logConnectEvent(ConnectEvent.CONNECT_SUCCESS, selectedDevice)
}

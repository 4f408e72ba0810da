/*
 * Records a successful connection: restores a saved token, chooses the theme, saves the device
 * type, updates analytics and the view model, then finishes the UI on the main dispatcher.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import com.zalvevel.remotecontrol.tv.model.TypeTheme
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent
import com.zalvevel.remotecontrol.tv.utils.UserFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import prefs.AppPreferences

@Suppress("FunctionName")
private suspend fun FragmentDevice.FragmentDeviceConnectSuccess1(type: TypeDevices, scope: CoroutineScope) {
    // An empty or missing token keeps the device's current one.
    val token = viewModel.findToken(this.device.name)
    if (!token.isNullOrEmpty()) {
        this.device.token = token
    }
    val oldType = AppPreferences.get("type_device") as TypeDevices?
    if ((oldType ?: TypeDevices.SAMSUNG) == device.typeDevices) {
        this.device.typeTheme = AppPreferences.get("type_theme") as TypeTheme? ?: TypeTheme.DEFAULT
    } else {
        this.device.typeTheme = TypeTheme.DEFAULT
        AnalyticsLogger.setTypeTheme(TypeTheme.DEFAULT)
    }
    // Saved after the comparison, so the next connection compares against this type.
    AppPreferences.put(this.device.typeDevices, "type_device")
    AnalyticsLogger.saveDevice(this.device)
    AnalyticsLogger.setTypeDevices(type)
    viewModel.setConnected(this.device.name, true)
    viewModel.updateTypeDevices(type)
    AnalyticsLogger.logUserFeature(UserFeature.CONNECTED)
    AnalyticsLogger.logConnectEvent(ConnectEvent.CONNECT_SUCCESS, this.device)
    scope.launch(Dispatchers.Main) {
        FragmentDeviceConnectSuccess5()
    }
}

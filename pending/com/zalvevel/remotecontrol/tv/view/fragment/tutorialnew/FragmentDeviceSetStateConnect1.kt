/*
 * Applies a connection result by picking the device type to record, clearing show_search and, for
 * Samsung, launching a main-thread coroutine that later saves the device and finishes connecting.
 * The view model's pending connect job is cancelled and cleared at the end of this call, before
 * that coroutine's first delay ends.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import app.analytics.AnalyticsLogger
import state.VersionState
import prefs.AppPreferences
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun FragmentDevice.setStateConnect(
    typeDevices: TypeDevices,
    state: StateConnectTV
) {
    // A device already typed SONY stays SONY, whatever type or state is passed in.
    if (device.typeDevices == TypeDevices.SONY) {
        FragmentDevice.setTypeDevices(this, TypeDevices.SONY)
    } else {
        // OTHER is refined by the reported version: V1 or V2 becomes ANDROID_TV, FIRE becomes
        // FIRE, and any other state keeps OTHER.
        if (typeDevices == TypeDevices.OTHER && (state == VersionState("V2") || state == VersionState("V1"))) {
            FragmentDevice.setTypeDevices(this, TypeDevices.ANDROID_TV)
        } else if (typeDevices == TypeDevices.OTHER && state == VersionState("FIRE")) {
            FragmentDevice.setTypeDevices(this, TypeDevices.FIRE)
        } else {
            FragmentDevice.setTypeDevices(this, typeDevices)
        }
    }
    AppPreferences.put(false, "show_search")
    if (typeDevices == TypeDevices.SAMSUNG) {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000L)
            prepareConnect()
            delay(200L)
            Log.d(AnalyticsLogger::class.java.simpleName, "saveDevice=$device")
            AppPreferences.put(device, "device")
            AnalyticsLogger.logConnectEvent(ConnectEvent.CONNECT_SUCCESS, device)
            FragmentDevice.finishConnect(this@setStateConnect)
        }
    }
    val model = deviceViewModel()
    model.connectJob?.cancel()
    model.connectJob = null
}

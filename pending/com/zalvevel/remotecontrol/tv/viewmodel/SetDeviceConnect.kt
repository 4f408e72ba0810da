/*
 * Aligns the live event with the device stored in preferences and flags a no-client state when
 * none is stored.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import net.elvilio.state.NoClientState
import prefs.AppPreferences

suspend fun DeviceViewModel.setDeviceConnect() {
    if (this.liveEvent.value != AppPreferences.get(
            "device"
        ) as Device?
    ) {
        // When nothing is stored, getCurrentDevice fills the live event instead.
        this.liveEvent.value = AppPreferences.get(
            "device"
        ) as Device? ?: getCurrentDevice()
    }
    // A null stored device sets NoClientState even after the fallback above filled the live event.
    if (AppPreferences.get(
            "device"
        ) as Device? == null
    ) {
        observableState.value = NoClientState.INSTANCE
    }

    Log.e("TAG:::", "setDeviceConnect: ${this.liveEvent.value}")
}

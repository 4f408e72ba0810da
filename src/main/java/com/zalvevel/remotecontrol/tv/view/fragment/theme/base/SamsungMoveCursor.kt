package com.zalvevel.remotecontrol.tv.view.fragment.theme.base

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.TouchpadSamsungFragment
import prefs.AppPreferences

/**
 * Moves the TV pointer by x, y pixels. Only SAMSUNG devices have a pointer; for other types the
 * move is dropped. The touchpad has already passed checkPurchase before building this action.
 */
fun samsungMoveCursor(fragment: TouchpadSamsungFragment, x: Int, y: Int): () -> Unit = {
    val device = AppPreferences.get("device") as Device?
    if (device?.typeDevices == TypeDevices.SAMSUNG) {
        fragment.samSungViewModel.sendCommand(
            "{\"method\":\"ms.remote.control\", \"params\":{ \"Cmd\":\"Move\", \"Position\":{ \"x\":$x, \"y\":$y, \"Time\":\"${System.currentTimeMillis()}\" }, \"TypeOfRemote\":\"ProcessMouseDevice\" }}"
        )
    }
}

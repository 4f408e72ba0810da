package com.zalvevel.remotecontrol.tv.view.fragment.search

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectTypeCallback(private val fragment: ListDeviceFragment, private val device: Device) :
    (TypeDevices) -> Unit {
    override fun invoke(p0: TypeDevices) {
        Log.e("TAG:::", "otherConnectViewModel: ${p0}")
        // The type with ordinal 10 connects through the other view model; every other type
        // reconnects with the detected type and the stored token.
        when (p0.ordinal) {
            10 -> {
                // selectedDevice must be set first because initAndConnect reads it back.
                fragment.selectedDevice = device
                fragment.otherViewModel.initAndConnect(fragment.selectedDevice)
            }

            else -> {
                // The connecting dialog is closed before reconnecting with the detected type.
                fragment.connectDialog?.closeDialog()
                // Runs connectWithTypeAsync in a coroutine without blocking the calling thread.
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    fragment.connectWithTypeAsync(device, p0)
                }
            }
        }
    }
}

package com.zalvevel.remotecontrol.tv.view.fragment.search

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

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
                // Blocks the calling thread until connectWithTypeAsync returns.
                runBlocking(EmptyCoroutineContext) {
                    fragment.connectWithTypeAsync(device, p0)
                }
            }
        }
    }
}

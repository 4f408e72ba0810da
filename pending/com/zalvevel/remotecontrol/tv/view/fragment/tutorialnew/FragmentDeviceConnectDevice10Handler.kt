package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.viewmodel.OtherViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("ClassName")
internal class FragmentDeviceConnectDevice10Handler(
    private val fragment: FragmentDevice,
    private val device: Device,
) : (TypeDevices) -> Unit {
    override fun invoke(p1: TypeDevices) {
        Log.e("TAG:::", "otherConnectViewModel: $p1")
        // Branches on ordinal, so reordering TypeDevices changes which path runs.
        when (p1.ordinal) {
            // This type is connected through the other view model instead of updating the stored device
            10 -> {
                (fragment.otherViewModel.value as OtherViewModel).connect(device = device)
            }

            else -> {
                fragment.dialog?.close()
                // Closes the dialog first, then updates the stored device in a coroutine without
                // blocking the calling thread.
                CoroutineScope(Dispatchers.Main).launch { fragment.FragmentDeviceUpdateDevice(device, p1) }
            }
        }
    }
}

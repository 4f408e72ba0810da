/*
 * Asks the other-connect view model to connect the device; the resulting TypeDevices arrives at
 * FragmentDeviceConnectDevice10Handler, which decides the next step.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.viewmodel.OtherConnectViewModel

@Suppress("FunctionName")
private fun FragmentDevice.FragmentDeviceConnectDevice10(device: Device) {
    (otherConnectViewModel.value as OtherConnectViewModel).connect(
        device = device,
        onResult = FragmentDeviceConnectDevice10Handler(
            this,
            device,
        ),
    )
}

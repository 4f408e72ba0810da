/*
 * Asks the fragment's ConnectTvViewModel to connect the given device, passing only the device and
 * no result callback.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.viewmodel.ConnectTvViewModel

@Suppress("FunctionName")
private fun FragmentDevice.FragmentDeviceConnectDevice8(device: Device) {
    (connectTvViewModel.value as ConnectTvViewModel).connect(
        device = device,
    )
}

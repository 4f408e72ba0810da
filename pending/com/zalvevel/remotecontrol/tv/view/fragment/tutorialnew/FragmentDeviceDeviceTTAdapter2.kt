/*
 * Device callback that forwards the given device's id to the fragment view model's selectDevice.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import com.zalvevel.remotecontrol.tv.model.device.Device

@Suppress("ClassName")
private class FragmentDeviceDeviceTTAdapter2(
    private val fragment: FragmentDevice,
) : (Device) -> Unit {
    override fun invoke(p1: Device) {
        fragment.viewModel.selectDevice(p1.id)
    }
}

/*
 * Function object that marks each device it is given as selected in the device view model, by id.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import com.zalvevel.remotecontrol.tv.model.device.Device

class DeviceTTAdapterSelect(private val fragment: DeviceTutorialFragment) : (Device) -> Unit {
    override fun invoke(device: Device) {
        fragment.deviceViewModel.selectDevice(device.id)
    }
}

/*
 * Delegates to the device repository for the visible devices on each call.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

class ListDeviceTutorialVisibleDevices(private val viewModel: DeviceViewModel) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.deviceRepository.getVisibleDevices()
    }
}

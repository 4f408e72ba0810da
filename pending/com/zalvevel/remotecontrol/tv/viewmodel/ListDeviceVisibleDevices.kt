/*
 * Fetches the visible devices from the device repository on every call.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

class ListDeviceVisibleDevices(private val viewModel: DeviceViewModel) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.deviceRepository.getVisibleDevices()
    }
}

/*
 * Returns the repository's visible devices afresh each time it is invoked.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

class ListDeviceVisibleDevicesTwo(private val viewModel: DeviceViewModel) : () -> Any? {
    override fun invoke(): Any? {
        return viewModel.deviceRepository.getVisibleDevices()
    }
}

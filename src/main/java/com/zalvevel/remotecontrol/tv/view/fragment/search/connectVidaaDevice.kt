/*
 * Starts connecting to the given device through the fragment's scan view model.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.model.device.Device

private fun ListDeviceFragment.connectVidaaDevice(device: Device) {
    scanViewModel.initAndConnect(device)
}

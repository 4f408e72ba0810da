/*
 * Starts connecting to the given device through the fragment's Android view model.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.model.device.Device

private fun ListDeviceFragment.connectAndroidDevice(device: Device) {
    androidViewModel.initAndConnect(device)
}

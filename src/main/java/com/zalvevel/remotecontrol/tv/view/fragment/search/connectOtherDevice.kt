/*
 * Connects through otherConnectViewModel, passing a ConnectTypeCallback that reacts to the device
 * type it reports.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.model.device.Device

fun ListDeviceFragment.connectOtherDevice(device: Device) {
    otherConnectViewModel.initAndConnect(device, callback = ConnectTypeCallback(this, device))
}

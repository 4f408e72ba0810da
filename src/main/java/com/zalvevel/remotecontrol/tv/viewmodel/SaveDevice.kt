/*
 * Forwards devices to the repository insert with connection flags.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.Device

suspend fun DeviceViewModel.insertDevice(device: Device, isAlreadyConfigured: Boolean, isWaitingForConnection: Boolean) {
    getDeviceRepository().insertDevice(device, isAlreadyConfigured, isWaitingForConnection)
}

internal suspend fun OtherConnectViewModel.saveDevice(device: Device) {
    // The waiting flag is true only when getDevices returns a device whose isOlderDevice is true;
    // null gives false.
    getDeviceRepository().insertDevice(device, false, getDevices(device)?.isOlderDevice == true)
}

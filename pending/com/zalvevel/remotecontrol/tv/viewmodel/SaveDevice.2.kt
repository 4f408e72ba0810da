package com.zalvevel.remotecontrol.tv.viewmodel

import com.zalvevel.remotecontrol.tv.model.device.Device

internal suspend fun OtherConnectViewModel.saveDevice(device: Device) {
    deviceRepository.insertDevice(
        device = device,
        isSelected = false,
        isOlderDevice = getDevices(device)?.isOlderDevice() == true
    )
}

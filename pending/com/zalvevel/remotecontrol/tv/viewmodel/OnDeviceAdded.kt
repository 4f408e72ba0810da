/*
 * Serializes device additions through the view model mutex; a null device takes the lock but is
 * otherwise ignored.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import com.connectsdk.device.ConnectableDevice
import kotlinx.coroutines.sync.withLock

suspend fun DeviceViewModel.onDeviceAdded(device: ConnectableDevice?) {
    mutex.withLock {
        if (device != null) {
            handleDeviceAdded(device)
        }
    }
}

/*
 * Passes disconnecting all saved devices on to the saved-device repository.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

suspend fun DeviceViewModel.disConnectAllDeviceSave() {
       deviceSaveRepository.disConnectAll()
}

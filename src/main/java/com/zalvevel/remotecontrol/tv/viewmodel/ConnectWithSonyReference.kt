/*
 * Connects a Sony device for OtherConnectViewModel through an invoke operator. It opens the link
 * with androidRemoteTv and webSocketServer, then stores the device as selectedDevice.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices

internal class ConnectWithSonyReference(private val receiver: OtherConnectViewModel) {
  suspend operator fun invoke(device: Device, callback: ((type: TypeDevices) -> Unit)?) :Unit =
    receiver.connectWithSony(device, callback)

  suspend fun OtherConnectViewModel.connectWithSony(
    device: Device,
    callback: ((typeDevices: TypeDevices) -> Unit)?
  ) {
    // selectedDevice is assigned only once this connect call has returned without throwing.
    androidRemoteTv.connect(device.ip,webSocketServer)
    Log.e("TAG::","connectWithSony: ${device.name}")
    selectedDevice = device
  }
}

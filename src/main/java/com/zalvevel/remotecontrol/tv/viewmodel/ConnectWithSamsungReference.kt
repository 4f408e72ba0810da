/*
 * Starts a Samsung connection for OtherConnectViewModel through an invoke operator. The work is
 * delegated to requestSamsungConnection with the callback, the device and the view model.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConnectWithSamsungReference(private val receiver: OtherConnectViewModel) {
  suspend operator fun invoke(
    device: Device,
    callback: ((type: TypeDevices) -> Unit)?
  ) = receiver.connectWithSamsung(device, callback)

  suspend fun OtherConnectViewModel.connectWithSamsung(
    device: Device,
    callback: ((typeDevices: TypeDevices) -> Unit)?
  ) {
    Log.e("TAG::", "connectWithSamSung: " + device.name)
    // Moves the request onto Dispatchers.IO and suspends until requestSamsungConnection returns,
    // so a main-thread caller is not blocked.
    withContext(Dispatchers.IO) {
      requestSamsungConnection(callback,device,receiver)
    }
  }
}

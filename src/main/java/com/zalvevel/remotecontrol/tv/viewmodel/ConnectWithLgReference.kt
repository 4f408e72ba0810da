/*
 * Starts an LG connection for OtherConnectViewModel through an invoke operator. The request is
 * delegated to requestLgConnection, which receives the callback, the device and the view model.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConnectWithLgReference(private val receiver: OtherConnectViewModel) {
  suspend operator fun invoke(
    device: Device,
    callback: ((type: TypeDevices) -> Unit)?
  ) = receiver.connectWithLG(device, callback)

  suspend fun OtherConnectViewModel.connectWithLG(
    device: Device,
    callback: ((typeDevices: TypeDevices) -> Unit)?
  ) {
    Log.e("TAG::", "connectWithLG: " + device.name)
    // Runs the request on Dispatchers.IO and suspends until it returns, so callers may start it
    // from the main thread.
    withContext(Dispatchers.IO) {
      requestLgConnection(callback,device,receiver)
    }
  }
}

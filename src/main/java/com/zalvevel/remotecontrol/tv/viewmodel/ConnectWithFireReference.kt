/*
 * Starts a Fire TV connection for OtherConnectViewModel through an invoke operator. It builds the
 * device's remote-app URL and hands it to requestFireConnection on the IO dispatcher.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConnectWithFireReference(private val receiver: OtherConnectViewModel) {
  suspend operator fun invoke(device: Device, callback: ((type: TypeDevices) -> Unit)?) =
    receiver.connectWithFire(device, callback)

  suspend fun OtherConnectViewModel.connectWithFire(
    device: Device,
    callback: ((typeDevices: TypeDevices) -> Unit)?
  ) {
    Log.e("TAG::", "connectWithFire: " + device.name)
    // The URL uses port 8009 on device.ip.
    val url = "http://" + device.ip + ":8009/apps/FireTVRemote"
    // Switches to Dispatchers.IO so the network request stays off the caller's thread, and
    // suspends until requestFireConnection returns.
    withContext(Dispatchers.IO) {
      requestFireConnection(url, callback, receiver,device)
    }
  }
}

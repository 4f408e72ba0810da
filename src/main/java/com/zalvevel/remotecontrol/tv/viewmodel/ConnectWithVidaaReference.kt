/*
 * Starts a Vidaa connection for OtherConnectViewModel through an invoke operator. It builds the
 * renderer description URL from the device's IP and passes it to requestVidaaConnection on the IO
 * dispatcher.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConnectWithVidaaReference(private val receiver: OtherConnectViewModel) {
  suspend operator fun invoke(device: Device, callback: ((type: TypeDevices) -> Unit)?) =
    receiver.connectWithVidaa(device, callback)

  suspend fun OtherConnectViewModel.connectWithVidaa(
    device: Device,
    callback: ((typeDevices: TypeDevices) -> Unit)?
  ) {
    Log.e("TAG::", "connectWithVidaa: " + device.name
    )
    // The URL points to port 18400 at /MediaServer/rendererdevicedesc.xml on device.ip.
    val url = "http://" + device.ip + ":18400/MediaServer/rendererdevicedesc.xml"
    // Suspends on Dispatchers.IO until the request returns, keeping the network call off the
    // caller's thread.
    withContext(Dispatchers.IO) {
      requestVidaaConnection(url, callback, receiver,device)
    }
  }
}

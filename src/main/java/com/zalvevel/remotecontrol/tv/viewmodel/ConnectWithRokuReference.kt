/*
 * Starts a Roku connection for OtherConnectViewModel through an invoke operator. It builds the
 * device-info query URL from the device's IP and passes it to requestRokuConnection on the IO
 * dispatcher.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConnectWithRokuReference(private val receiver: OtherConnectViewModel) {
  suspend operator fun invoke(device: Device, callback: ((type: TypeDevices) -> Unit)?) =
    receiver.connectWithRoku(device, callback)

  suspend fun OtherConnectViewModel.connectWithRoku(
    device: Device,
    callback: ((typeDevices: TypeDevices) -> Unit)?
  ) {
    Log.e(
      "TAG::",
      "connectWithRoku: " + device.name
    )
    //http://192.168.1.35:8060/query/device-info
    val url = "http://" + device.ip + ":8060/query/device-info"
    // The URL targets port 8060 at /query/device-info. The call suspends on Dispatchers.IO until
    // requestRokuConnection returns, which keeps the blocking request off the caller's thread.
    withContext(Dispatchers.IO) {
      requestRokuConnection(url, callback, receiver,device)
    }
  }
}

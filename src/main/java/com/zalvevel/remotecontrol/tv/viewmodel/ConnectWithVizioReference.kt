/*
 * Starts a Vizio connection for OtherConnectViewModel through an invoke operator. It builds the
 * device's power-mode URL and hands it to a three-argument connectWithVizio on the IO dispatcher.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConnectWithVizioReference(private val receiver: OtherConnectViewModel) {
  suspend operator fun invoke(device: Device, callback: ((type: TypeDevices) -> Unit)?) =
    receiver.connectWithVizio(device, callback)

  suspend fun OtherConnectViewModel.connectWithVizio(
    device: Device,
    callback: ((typeDevices: TypeDevices) -> Unit)?
  ) {
    Log.e("TAG::", "connectWithVizio: " + device.name
    )
    // The URL uses HTTPS on port 7345 at /state/device/power_mode.
    val url = "https://" + device.ip + ":7345/state/device/power_mode"
    withContext(Dispatchers.IO) {
      // The argument list is (url, callback, device), so this resolves to another overload and
      // does not recurse.
      connectWithVizio(url, callback, device)
    }
  }
}

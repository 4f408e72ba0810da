/*
 * Wraps a ConnectSdk-style connect step for OtherConnectViewModel behind an invoke operator. It
 * opens no connection itself: it logs, reports TypeDevices.OTHER to the callback and posts
 * ConnectedState.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import net.elvilio.state.ConnectedState

internal class ConnectWithConnectSdkReference(private val receiver: OtherConnectViewModel) {
  suspend operator fun invoke(
    device: Device,
    callback: ((type: TypeDevices) -> Unit)?
  ) = receiver.connectWithConnectSdk(device, callback)

  suspend fun OtherConnectViewModel.connectWithConnectSdk(
    device: Device,
    callback: ((typeDevices: TypeDevices) -> Unit)?
  ) {
    Log.e("TAG::", "connectWithConnectSDK: " + device.name)
    // With a null callback nothing is reported and no state is posted.
    callback?.also {
      it(TypeDevices.OTHER)
      postStateConnectTV(ConnectedState(null))
    }
  }
}

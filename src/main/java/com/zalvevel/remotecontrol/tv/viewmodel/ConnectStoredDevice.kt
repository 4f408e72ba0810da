/*
 * Reconnects the stored selectedDevice, if one is set, through connectSequentially.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

suspend fun OtherConnectViewModel.connectStoredDevice(): Unit {
  selectedDevice?.let {
    connectSequentially(getTvModels(), 7, it, null)
  }
}

/*
 * Closes the socket held by the view model's androidRemoteTv.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

suspend fun OtherConnectViewModel.closeAndroidSocket() {
    androidRemoteTv.closeSocket()
}

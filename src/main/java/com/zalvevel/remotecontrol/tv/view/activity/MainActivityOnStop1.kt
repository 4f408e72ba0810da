/*
 * Suspending extension that disconnects the Android view model's server and then closes its
 * socket.
 */
package com.zalvevel.remotecontrol.tv.view.activity

internal suspend fun MainActivity.stopAndroidRemote() {
    androidViewModel.server.disConnect()
    androidViewModel.server.closeSocket()
}

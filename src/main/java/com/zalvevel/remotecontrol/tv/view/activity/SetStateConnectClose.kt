/*
 * Waits one second, then closes the socket of androidViewModel's server.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import kotlinx.coroutines.delay

// Coroutine trong MainActivity.setStateConnect
internal suspend fun MainActivity.setStateConnectClose() {
    delay(1000)
    this.androidViewModel.server.closeSocket()
}

/*
 * Closes the authentication code, waits one second, then disconnects the client, so the close
 * always comes before the disconnect.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import kotlinx.coroutines.delay

// Coroutine trong MainActivity.setStateConnect
internal suspend fun MainActivity.setStateConnectDisconnect() {
    this@setStateConnectDisconnect.vidaaViewModel.closeAuthenticationCode()
    delay(1000)
    this@setStateConnectDisconnect.vidaaViewModel.disconnectClient()
}

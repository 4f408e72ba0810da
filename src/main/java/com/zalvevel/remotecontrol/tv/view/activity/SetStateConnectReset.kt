/*
 * After a one-second delay, sets deviceViewModel's loading flag back to false.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import kotlinx.coroutines.delay

// Coroutine trong MainActivity.setStateConnect
internal suspend fun MainActivity.setStateConnectReset() {
    delay(1000)
    this.deviceViewModel.loadingState.set(false)
}

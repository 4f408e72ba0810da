/*
 * Only a Samsung device gets DisconnectedState posted, after a pause; a null device or any other
 * type returns at once.
 */
package com.zalvevel.remotecontrol.tv.viewmodel.base

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import kotlinx.coroutines.delay
import net.elvilio.state.DisconnectedState

suspend fun BaseConnectTVViewModel.ignorePreValueOfLiveData() {
    if(device?.typeDevices == TypeDevices.SAMSUNG) {
        delay(300)
        postStateConnectTV(DisconnectedState)
    }
}

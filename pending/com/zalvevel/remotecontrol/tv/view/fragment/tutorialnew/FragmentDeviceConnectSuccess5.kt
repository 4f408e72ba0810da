/*
 * Dismisses the dialog and resets state, waiting 200 ms before calling onConnectFinished.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import kotlinx.coroutines.delay

@Suppress("FunctionName")
internal suspend fun FragmentDevice.FragmentDeviceConnectSuccess5() {
    dialog?.dismiss()
    resetState()
    delay(200)
    onConnectFinished()
}

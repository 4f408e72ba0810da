package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import kotlinx.coroutines.runBlocking

internal fun DeviceTutorialFragment.connectOther(device: Device) {
    otherConnectViewModel.value.initAndConnect(device) { typeConnect ->
        Log.e("TAG:::", "otherConnectViewModel: $typeConnect")
        // Enum position 10 connects through the generic view model
        when (typeConnect.ordinal) {
            10 -> {
                otherViewModel.value.initAndConnect(device)
            }

            else -> {
                // The connecting dialog is dismissed before connecting with the detected type.
                stateDialog?.dismissSafely()
                // runBlocking lets this non-suspending callback call the suspend connect, blocking
                // the calling thread until it returns.
                runBlocking {
                    connectWithToken(
                        device,
                        typeConnect
                    )
                }
            }
        }
    }
}

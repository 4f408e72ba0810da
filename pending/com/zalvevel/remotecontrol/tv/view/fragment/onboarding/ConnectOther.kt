package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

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
                // launch lets this non-suspending callback call the suspend connect without
                // blocking the calling thread.
                lifecycleScope.launch {
                    connectWithToken(
                        device,
                        typeConnect
                    )
                }
            }
        }
    }
}

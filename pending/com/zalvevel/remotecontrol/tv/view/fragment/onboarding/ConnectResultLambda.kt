package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.dialog.StateConnect
import kotlinx.coroutines.launch

/**
 * Handles the result of a connection attempt.
 * Launches a delayed coroutine if the device type is Samsung,
 * otherwise updates the dialog state to SUCCESS.
 */
internal class ConnectResultLambda(private val fragment: DeviceTutorialFragment) : (Boolean?) -> Unit {
    /**
     * The result value is never read; true, false and null all take the same path.
     */
    override fun invoke(it: Boolean?) {
        with(fragment) {
            // Samsung devices navigate after a delay; other types only update the dialog.
            if (device.typeDevices == TypeDevices.SAMSUNG) {
                lifecycleScope.launch {
                    connectDelayCoroutine()
                }
            } else {
                // Nothing happens when stateDialog is null.
                stateDialog?.setConnectState(StateConnect.SUCCESS)
            }
        }
    }
}

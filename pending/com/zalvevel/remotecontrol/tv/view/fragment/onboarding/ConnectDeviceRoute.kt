/*
 * Picks how a connection starts for the fragment's current device: Samsung devices navigate to a
 * separate connect screen, and every other type gets a connect dialog in the connecting state.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.onboarding.listeners.ActionToConnectDevice
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.dialog.ConnectDialog
import com.zalvevel.remotecontrol.tv.view.dialog.StateConnect
import kotlinx.coroutines.launch

internal fun DeviceTutorialFragment.connectDeviceRoute() {
    if (device.typeDevices == TypeDevices.SAMSUNG) {
        findNavController().navigate(ActionToConnectDevice(device.typeDevices))
    } else {
        // Kept in stateDialog so connectOther can dismiss it; the callback runs dialogConnectDelay
        // in the fragment's lifecycle scope.
        stateDialog = ConnectDialog(requireContext()) {
            lifecycleScope.launch {
                dialogConnectDelay()
            }
        }.apply {
            setConnectState(StateConnect.CONNECTING)
        }
    }
}

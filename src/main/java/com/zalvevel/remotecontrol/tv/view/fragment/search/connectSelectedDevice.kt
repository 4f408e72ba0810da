/*
 * Starts connecting the selected device: a SAMSUNG device navigates to the connect-device screen
 * with SAMSUNG as its argument, while every other type opens a ConnectDialog set to the connecting
 * state.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import androidx.navigation.fragment.findNavController
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.dialog.ConnectDialog
import com.zalvevel.remotecontrol.tv.view.dialog.StateConnect
import app.navigation.ActionListDeviceToConnectDevice

private fun ListDeviceFragment.connectSelectedDevice() {
    if (selectedDevice.typeDevices == TypeDevices.SAMSUNG) {
        try {
            findNavController().navigate(
                ActionListDeviceToConnectDevice(
                    TypeDevices.SAMSUNG
                )
            )
        } catch (ex: Exception) {
            // Navigation errors are ignored.
        }
    } else {
        // The dialog is kept in connectDialog so that ConnectTypeCallback can close it later.
        connectDialog = ConnectDialog(requireContext(), ConnectDialogListener(this))
        connectDialog?.changeStateDialog(StateConnect.CONNECTING)
    }
}

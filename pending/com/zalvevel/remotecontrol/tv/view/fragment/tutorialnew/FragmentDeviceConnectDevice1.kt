/*
 * Starts connecting the fragment's current device: a Samsung device navigates to the device-type
 * destination instead, and any other type gets a ConnectDialog, built with the fragment's
 * init-dialog callback, stored in dialog and set to connecting.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.dialog.ConnectDialog
import com.zalvevel.remotecontrol.tv.view.dialog.StateConnect
import directions.ToDeviceTypeDirection
import navigation.NavigationHelper

@Suppress("FunctionName")
private fun FragmentDevice.FragmentDeviceConnectDevice1() {
        if (device.typeDevices == TypeDevices.SAMSUNG) {
            NavigationHelper.findNavController(this).navigate(
                ToDeviceTypeDirection(TypeDevices.SAMSUNG),
            )
            // Skips creating the dialog for Samsung.
            return
        }
        dialog = ConnectDialog(requireContext(), FragmentDeviceInitDialogConnect(this))
            .apply {
                setState(StateConnect.CONNECTING)
            }
    }

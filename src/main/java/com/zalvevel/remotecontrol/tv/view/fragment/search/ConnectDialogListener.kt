/*
 * Handles the connect dialog's result: on success the fragment goes back, otherwise the selected
 * device is disconnected by name.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import android.util.Log

class ConnectDialogListener(
    private val fragment: ListDeviceFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null or non-Boolean result throws here.
        val connected = value as Boolean
        Log.e("TAG:::", "initDialogConnect: $connected")
        if (connected) {
            fragment.backAction(true)
        } else {
            fragment.deviceViewModel.disconnectDevice(fragment.selectedDevice.name)
        }
    }
}

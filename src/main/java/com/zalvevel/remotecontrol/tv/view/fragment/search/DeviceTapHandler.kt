/*
 * Routes a tap from the device list. A bare Device starts the connect flow, while a Pair whose
 * second element is a Device opens a disconnect dialog that DeviceSwitchConfirm answers. Any other
 * value is ignored.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import app.databinding.ScreenBindingBase
import prefs.AppPreferences
import androidx.lifecycle.lifecycleScope
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent
import com.zalvevel.remotecontrol.tv.view.dialog.BasicDialog
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.launch

class DeviceTapHandler(
    private val fragment: ListDeviceFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (it is Device) {
            AnalyticsLogger.logConnectEvent(ConnectEvent.TAP_DEVICE, it)
            // Set first because handleDeviceTap and connectSuccess read selectedDevice.
            fragment.selectedDevice = it
            // The connect flow runs in the fragment's lifecycle scope, so the refresh and
            // preference write below do not wait for it.
            fragment.lifecycleScope.launch {
                fragment.handleDeviceTap(it)
            }
            (fragment.binding as ScreenBindingBase).refreshContent()
            AppPreferences.put(true, "show_spot_device")
        } else if(it is Pair<*, *>){
            BasicDialog(
                fragment.requireContext(),
                DeviceSwitchConfirm(it, fragment),
                fragment.getString(R.string.txt_disconnect_device),
                "${fragment.getString(R.string.connected_to_str)} ${(it.second as Device).name}",
                fragment.getString(R.string.action_cancel),
                fragment.getString(R.string.disconnect),
                true
            ).show()
        }
    }
}

/*
 * Runs when the user answers the disconnect confirmation. A yes logs the event, disconnects the
 * Device held as the Pair's second element, drops the Vidaa client and clears the remote-access
 * flag.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import prefs.AppPreferences
import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.utils.ConnectEvent
import com.zalvevel.remotecontrol.tv.viewmodel.VidaaViewModel

class DeviceSwitchConfirm(

    private val it: Any,
    private val fragment: ListDeviceFragment
) : (Any?) -> Unit {

    override fun invoke(confirmed: Any?) {

        // A false answer does nothing. The constructor's value must be a Pair whose second element
        // is a Device, or the casts throw.
        if (confirmed as Boolean) {
            AnalyticsLogger.logConnectEvent(ConnectEvent.CLICK_DISCONNECT, (it as Pair<*, *>).second as Device)
            fragment.deviceViewModel.disconnectDevice((it.second as Device).name)
            val viewModel: VidaaViewModel = fragment.scanViewModel
            viewModel.disconnectClient()
            if (AppPreferences.get(
                    false, "is_access_remote"
                )
            ) {
                AppPreferences.put(false, "is_access_remote")
                // Fails if the fragment is no longer attached
                fragment.requireContext()
            }
        }
    }
}

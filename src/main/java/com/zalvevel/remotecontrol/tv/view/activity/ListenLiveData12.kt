/*
 * Shows or hides the Wi-Fi warning dialog as the network type changes, unless the saved device is
 * marked as IR.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.utils.TypeInternet
import prefs.AppPreferences

class ListenLiveData12(
    private val activity: MainActivity,
) : (TypeInternet) -> Unit {
    override fun invoke(type: TypeInternet) {
        val deviceSave = AppPreferences.get<DeviceSave>("device_save")

        // Runs the check when no device is saved or the saved one has isIR false.
        if (deviceSave == null || !deviceSave.isIR) {
            with(activity) {
                val isWifiConnected = type == TypeInternet.WIFI
                val dialog = wifiNotConnectDialog
                // Example: a MOBILE type shows the dialog, and a later WIFI type dismisses it.
                if (!isWifiConnected) {
                    dialog.show()
                } else {
                    dialog.dismiss()
                }
            }
        }
    }
}

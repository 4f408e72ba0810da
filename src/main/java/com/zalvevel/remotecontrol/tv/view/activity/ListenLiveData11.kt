/*
 * Reconnects to a device, for example after its address changed. It first posts a reset event to
 * the device view model. It then restarts the connection on the view model matching the device
 * type, and for Samsung and LG it disconnects first.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import android.util.Log
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import event.ResetConnectEvent
import prefs.AppPreferences

class ListenLiveData11(
    private val activity: MainActivity,
) : (Device?) -> Unit {
    override fun invoke(device: Device?) {
        with(activity) {
            // The non-null assertion throws for a null device, and afterwards `device` is
            // smart-cast to non-null for the `when` below.
            Log.e("reconnectWithNewIp", "RECONNECT: ${device!!.name} - ${AppPreferences.get<Device>("device")?.name}")
            deviceViewModel.actionResetConnect.setValue(ResetConnectEvent)
            // Android TV and Sony share one view model. SAMSUNG_LOWER and every unlisted type go
            // to the generic one.
            when (device.typeDevices) {
                TypeDevices.SAMSUNG -> {
                    // The existing session is dropped before reconnecting; only Samsung and LG do
                    // this.
                    samSungViewModel.disconnect()
                    samSungViewModel.updateStateAndConnect(true)
                }

                TypeDevices.SAMSUNG_LOWER -> {
                    otherViewModel.updateStateAndConnect(true)
                }

                TypeDevices.LG -> {
                    lgViewModel.disconnect()
                    lgViewModel.updateStateAndConnect(true)
                }

                TypeDevices.ROKU -> {
                    rokuViewModel.updateStateAndConnect(true)
                }

                TypeDevices.ANDROID_TV, TypeDevices.SONY -> {
                    androidViewModel.updateStateAndConnect(true)
                }

                TypeDevices.VIZIO -> {
                    vizioViewModel.updateStateAndConnect(true)
                }

                TypeDevices.VIDAA -> {
                    vidaaViewModel.updateStateAndConnect(true)
                }

                else -> {
                    otherViewModel.updateStateAndConnect(true)
                }
            }
        }
    }
}

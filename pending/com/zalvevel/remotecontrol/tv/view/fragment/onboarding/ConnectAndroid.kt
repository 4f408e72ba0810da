/*
 * Passes the device to the Android view model's initAndConnect call.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import com.zalvevel.remotecontrol.tv.model.device.Device

internal fun DeviceTutorialFragment.connectAndroid(device: Device) {
    androidViewModel.value.initAndConnect(device)
}

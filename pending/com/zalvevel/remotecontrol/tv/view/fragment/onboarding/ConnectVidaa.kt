/*
 * Passes the device to the misc view model's initAndConnect call.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import com.zalvevel.remotecontrol.tv.model.device.Device

internal fun DeviceTutorialFragment.connectVidaa(device: Device) {
    miscViewModel.value.initAndConnect(device)
}

/*
 * Acts on a pairing-code check: a valid result reconnects to the fragment's current device, an
 * invalid one shows a tips bottom sheet for a stored device type.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import prefs.AppPreferences
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.view.dialog.faqs.BottomSheetTips

class DeviceTutorialFragmentShowDialogPairCodeInvalidate1(private val fragment: DeviceTutorialFragment): Function1<Boolean,Unit> {
    override fun invoke(isValid: Boolean) {
        if(isValid) {
            fragment.connectDevice(fragment.device)
        } else {
            // Uses OTHER when nothing is stored under the "device" preference key, so the tips
            // sheet always receives a type.
            val deviceType = (AppPreferences.values["device"] as Device?)?.typeDevices ?: TypeDevices.OTHER
            val bottomSheet = BottomSheetTips(deviceType)
            bottomSheet.show(fragment.requireActivity().supportFragmentManager, "DeviceTutorialFragment")
        }
    }

}

/*
 * Opens the Samsung text-keyboard dialog from the remote, gated by the view model's purchase
 * check.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.view.dialog.DialogFragmentKeyBoardSamSung
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyBoardSamSung
import prefs.AppPreferences

internal class KeyboardAction(private val fragment: MainSamsungFragment) : () -> Unit {
    override fun invoke() {
        // When checkPurchase returns false, nothing is logged or shown. The locale_tier1 flag,
        // read with a default of false, is passed to it.
        if (fragment.samSungViewModel.checkPurchase(AppPreferences.get(false, "locale_tier1") as Boolean)) {
            AnalyticsLogger.logTapRemote(AppPreferences.get<Any?>("device") as Device?, "keyboard")
            // The dialog is attached to the fragment's child manager and tagged with a simple
            // class name.
            DialogKeyBoardSamSung().show(
                fragment.childFragmentManager,
                DialogFragmentKeyBoardSamSung::class.simpleName.toString()
            )
        }
    }
}

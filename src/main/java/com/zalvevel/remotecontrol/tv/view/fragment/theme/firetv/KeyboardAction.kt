/*
 * Shows the keyboard dialog for the Fire TV remote. It first passes a flag to
 * viewModel.checkPurchase, and only if that returns true does it bump the "free_us" counter, log a
 * "keyboard" tap for the stored device and show DialogKeyboardFire2.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv

import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyboardFire2
import prefs.AppPreferences

class KeyboardAction(private val fragment: MainFireTvFragment) : () -> Unit {
    override fun invoke() {
        // The flag is true when "locale_tier1" is set. Otherwise it is true only once the count
        // reaches 10: 9 gives false and 10 gives true. The count is read before this tap's
        // increment.
        val checkCount = if (AppPreferences.get(false, "locale_tier1")) {
            true
        } else {
            AppPreferences.get(0, "free_us") >= 10
        }
        if (fragment.viewModel.checkPurchase(checkCount)) {
            AppPreferences.put(AppPreferences.get(0, "free_us") + 1, "free_us")
            AnalyticsLogger.logTapRemote(AppPreferences.get<Device>("device"), "keyboard")
            val keyboardFire = DialogKeyboardFire2()
            keyboardFire.show(
                fragment.childFragmentManager,
                DialogKeyboardFire2::class.simpleName.toString()
            )
        }
    }
}

package com.zalvevel.remotecontrol.tv.view.fragment.theme.roku

import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.view.dialog.DialogKeyBoardRoku
import prefs.AppPreferences

/**
 * Keyboard action for the Roku OK button: a purchase check decides whether the free-use counter is
 * bumped, the tap is logged and the keyboard dialog is shown.
 */
internal class NavControlFragmentListener1(private val fragment: NavControlFragment) :
    () -> Unit {
    override fun invoke() {
        // True for tier-1 locales, or once the stored free-use count reaches 10
        val requirePurchase = AppPreferences.get(false, "locale_tier1") ||
            AppPreferences.get(0, "free_us") >= 10
        if (fragment.rokuViewModel.checkPurchase(requirePurchase)) {
            // Only successful opens are counted; for example, 9 becomes 10 here, so the next tap
            // sets requirePurchase to true.
            AppPreferences.put(AppPreferences.get(0, "free_us") + 1, "free_us")
            AnalyticsLogger.logTapRemote(AppPreferences.get<Device>("device"), "keyboard")
            DialogKeyBoardRoku().show(
                fragment.childFragmentManager,
                DialogKeyBoardRoku::class.simpleName.toString()
            )

        }
    }
}

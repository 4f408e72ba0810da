/*
 * Handles a back press on the choose-media screen in a fixed order. An open action popup is only
 * dismissed. Otherwise the activity finishes at once when the locale_tier1 flag is set, or after
 * an ad when it is not.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.castmedia

import prefs.AppPreferences
import androidx.activity.OnBackPressedCallback

/** Handles the hardware / gesture back press for [ChooseCastMediaFragment]. */
class ChooseCastMediaBackCallback(
    private val fragment: ChooseCastMediaFragment,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val f = fragment
        if (f.listActionPopup.value.dialog.isShowing) {
            f.listActionPopup.value.dialog.dismiss()
        } else {
            if (AppPreferences.get(false, "locale_tier1") as Boolean) {
                f.requireActivity().finish()
            } else {
                f.showAdsThen(ChooseCastMediaOnBackPressed1(f))
            }
        }
    }
}

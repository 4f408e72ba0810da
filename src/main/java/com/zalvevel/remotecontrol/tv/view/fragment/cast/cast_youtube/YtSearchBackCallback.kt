/*
 * Intercepts back presses for WebSearchYtFragment, enabled from creation; the locale_tier1
 * preference decides between finishing the activity and running the fragment's back listener
 * through showAdsThen.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_youtube

import androidx.activity.OnBackPressedCallback
import prefs.AppPreferences

class YtSearchBackCallback(private val fragment: WebSearchYtFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if(AppPreferences.get(false, "locale_tier1") as Boolean) {
            fragment.requireActivity().finish()
        } else {
            fragment.showAdsThen(fragment.listenerBackPressed())
        }
    }
}

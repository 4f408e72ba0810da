/*
 * Back-press handler for SearchImageFragment, enabled from creation. It starts onBackCast in a
 * coroutine without waiting for it, then finishes the activity, directly when "locale_tier1" is
 * true and after showAdsThen otherwise.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.cast.cast_image_search

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import prefs.AppPreferences

class SearchImageBackCallback(private val fragment: SearchImageFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.lifecycleScope.launch {
            fragment.onBackCast()
        }
        if (AppPreferences.get(false, "locale_tier1")) {
            fragment.requireActivity().finish()
        } else {
            fragment.showAdsThen {
                fragment.requireActivity().finish()
            }
        }

    }
}

/*
 * Clears the show_search preference and closes the host activity when the back image is tapped.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import android.view.View
import prefs.AppPreferences

class ImageBackClickListener(private val fragment: SearchingFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        AppPreferences.put(false, "show_search")
        // Without locale_tier1, finishing is handed to showAdsThen as its callback.
        if (!AppPreferences.get(false, "locale_tier1")) fragment.showAdsThen {
            fragment.requireActivity().finish()
        } else {
            fragment.requireActivity().finish()
        }
    }
}

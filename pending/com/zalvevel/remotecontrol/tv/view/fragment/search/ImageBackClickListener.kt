package com.zalvevel.remotecontrol.tv.view.fragment.search

import android.view.View
import preferences.AppPreferences

class ImageBackClickListener(private val fragment: SearchingFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        AppPreferences.prefs.put(false, "show_search")
        // Unless locale_tier1 is set true, the activity finishes only from the showAdsThen
        // callback.
        if (!AppPreferences.prefs.get(false, "locale_tier1")) fragment.showAdsThen {
            fragment.requireActivity().finish()
        } else {
            fragment.requireActivity().finish()
        }
    }
}

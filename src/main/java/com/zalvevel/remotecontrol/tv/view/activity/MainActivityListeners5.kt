/*
 * Tab-selection handler that takes a source and a position. When the locale_tier1 preference is
 * not true, it first sets one index field on each of six TV view models. It then hands the page
 * switch to showAds with a MainActivityListeners51. When the preference is true, it skips the
 * view-model step and moves the pager directly.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import app.databinding.MainActivityBinding
import kotlin.jvm.internal.Lambda
import prefs.AppPreferences

internal class MainActivityListeners5(private val activity: MainActivity) : Lambda<Unit>(2), (Any, Int) -> Unit {
    public override operator fun invoke(fromTab: Any, position: Int) {
        // A missing preference defaults to false, which takes the reset path and then the showAds
        // path.
        val isTiers: Boolean = AppPreferences.get(false, "locale_tier1") as Boolean
        if (!isTiers) {
            // Position 2 sets every index to 1, and any other position sets them to 0; for
            // example, position 3 gives 0 on all six.
            if (position == 2) {
                activity.samSungViewModel.number.set(1)
                activity.rokuViewModel.statusControlNav.set(1)
                activity.fireViewModel.focusIndex.set(1)
                activity.androidViewModel.statusControlNav.set(1)
                activity.vidaaViewModel.status.set(1)
                activity.vizioViewModel.currentIndex.set(1)
            } else {
                activity.samSungViewModel.number.set(0)
                activity.rokuViewModel.statusControlNav.set(0)
                activity.fireViewModel.focusIndex.set(0)
                activity.androidViewModel.statusControlNav.set(0)
                activity.vidaaViewModel.status.set(0)
                activity.vizioViewModel.currentIndex.set(0)
            }
        }
        // With locale_tier1 true the pager switches at once; otherwise the switch is deferred
        // through showAds.
        if (AppPreferences.get(false, "locale_tier1") as Boolean) {
            (activity.binding as MainActivityBinding).viewPagerMain.setCurrentItem(position, true)
        } else {
            // The callback captures this position, so the pager moves to the tab chosen in this
            // call.
            activity.showAds(MainActivityListeners51(activity, position))
        }
    }
}

package com.zalvevel.remotecontrol.tv.view.activity

import app.databinding.MainActivityBinding
import kotlin.jvm.internal.Lambda
import prefs.AppPreferences

internal class MainActivityListeners5(private val activity: MainActivity) : Lambda<Unit>(2), (Any, Int) -> Unit {
    public override operator fun invoke(fromTab: Any, position: Int) {
        val isTiers: Boolean = AppPreferences.get(false, "locale_tier1") as Boolean
        // Only when locale_tier1 is false are the view-model values updated.
        if (!isTiers) {
            // Position 2 sets all six view-model values to 1; any other position sets them to 0.
            if (position == 2) {
                activity.samSungViewModel.focusIndex.f(1)
                activity.rokuViewModel.currentIndex.f(1)
                activity.fireViewModel.focusIndex.f(1)
                activity.androidViewModel.currentIndex.f(1)
                activity.vidaaViewModel.status.f(1)
                activity.vizioViewModel.currentIndex.f(1)
            } else {
                activity.samSungViewModel.focusIndex.f(0)
                activity.rokuViewModel.currentIndex.f(0)
                activity.fireViewModel.focusIndex.f(0)
                activity.androidViewModel.currentIndex.f(0)
                activity.vidaaViewModel.status.f(0)
                activity.vizioViewModel.currentIndex.f(0)
            }
        }
        // With locale_tier1 true the pager switches at once; otherwise the switch is deferred
        // through runAfterAd.
        if (AppPreferences.get(false, "locale_tier1") as Boolean) {
            (activity.binding as MainActivityBinding).pager.c(position, true)
        } else {
            activity.runAfterAd(MainActivityListeners51(activity, position))
        }
    }
}

/*
 * Runs one action on the current device through the fragment's runOnCurrentDevice, with the action
 * chosen by the index fixed at construction.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import android.view.View
import com.zalvevel.remotecontrol.tv.view.fragment.theme.base.BaseControlSamSungFragment

class SamSungClickListener(
    val fragment: BaseControlSamSungFragment,
    val index : Int
) : View.OnClickListener{
    override fun onClick(view: View) {
        // Indices 0 and 1 need a NumberSamsungFragment and any other index needs an
        // AppSamSungFragment, because a mismatched cast throws ClassCastException.
        when(index) {
            0 -> (fragment as NumberSamsungFragment).runOnCurrentDevice(NumberListener11(fragment))

            1 -> (fragment as NumberSamsungFragment).runOnCurrentDevice(NumberListener12(fragment))

            else -> (fragment as AppSamSungFragment).runOnCurrentDevice(AppSamSungListener1(fragment))
        }
    }

}

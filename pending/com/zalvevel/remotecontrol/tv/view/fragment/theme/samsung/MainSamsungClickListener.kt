package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import android.view.View

/**
 * Index 0 to 4 runs MainSamsungListener5 to 9 on the current device; any other value, negative or
 * above 4, runs MainSamsungListener10.
 */
class MainSamsungClickListener(
    val fragment: MainSamsungFragment,
    val index : Int
) : View.OnClickListener{
    override fun onClick(view: View) {
        when(index) {
            0 -> fragment.runOnCurrentDevice(MainSamsungListener5(fragment))

            1 -> fragment.runOnCurrentDevice(MainSamsungListener6(fragment))

            2 -> fragment.runOnCurrentDevice(MainSamsungListener7(fragment))

            3 -> fragment.runOnCurrentDevice(MainSamsungListener8(fragment))

            4 -> fragment.runOnCurrentDevice(MainSamsungListener9(fragment))

            else -> fragment.runOnCurrentDevice(MainSamsungListener10(fragment))
        }
    }

}

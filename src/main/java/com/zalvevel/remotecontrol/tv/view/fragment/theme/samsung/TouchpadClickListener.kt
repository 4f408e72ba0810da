/*
 * Runs one of six touchpad actions by passing it to the fragment's checkCurrentDeviceAndRun, with
 * the action picked by the index fixed at construction.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import android.view.View

class TouchpadClickListener(
    val fragment: TouchpadSamsungFragment,
    val index : Int
) : View.OnClickListener{
    override fun onClick(view: View) {
        // Indices 0 to 4 each map to their own listener, and any other value, including a negative
        // one, falls through to TouchpadSamsungListener6.
        when(index) {
            0 -> fragment.checkCurrentDeviceAndRun(TouchpadSamsungListener1(fragment))

            1 -> fragment.checkCurrentDeviceAndRun(TouchpadSamsungListener2(fragment))

            2 -> fragment.checkCurrentDeviceAndRun(TouchpadSamsungListener3(fragment))

            3 -> fragment.checkCurrentDeviceAndRun(TouchpadSamsungListener4(fragment))

            4 -> fragment.checkCurrentDeviceAndRun(TouchpadSamsungListener5(fragment))

            else -> fragment.checkCurrentDeviceAndRun(TouchpadSamsungListener6(fragment))
        }
    }

}

/*
 * Maps an integer action index, fixed when the listener is built, to one of the
 * ControlSamsungListener callbacks, and hands a new instance of it to the fragment's
 * checkCurrentDeviceAndRun on every click. The clicked view is ignored, so only the stored index
 * picks the callback. Each branch builds its callback at click time, so presses share nothing
 * beyond the fragment reference.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import android.view.View

class ControlSamsungClickListener(private val fragment: ControlSamsungFragment, private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        // The index is not the class number: 1 to 9 map to ControlSamsungListener4 through 12, and
        // 10 to 13 map to 14 through 17. For example, action 5 builds ControlSamsungListener8.
        when(action) {
            0 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener1(fragment))
            }
            1 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener4(fragment))
            }
            2 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener5(fragment))
            }
            3 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener6(fragment))
            }
            4 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener7(fragment))
            }
            5 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener8(fragment))
            }
            6 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener9(fragment))
            }
            7 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener10(fragment))
            }
            8 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener11(fragment))
            }
            9 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener12(fragment))
            }
            10 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener14(fragment))
            }
            11 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener15(fragment))
            }
            12 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener16(fragment))
            }
            13 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener17(fragment))
            }
            14 -> {
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener2(fragment))
            }
            else -> {
                // Any index not listed, such as -1 or 15, falls through to
                // ControlSamsungListener3.
                fragment.checkCurrentDeviceAndRun(ControlSamsungListener3(fragment))
            }
        }

    }

}

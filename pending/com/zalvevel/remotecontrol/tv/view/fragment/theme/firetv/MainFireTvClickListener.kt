package com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv

import android.view.View

/**
 * Actions 0–4 map to fixed handlers; any other value, negatives included, opens "Disney+".
 */
class MainFireTvClickListener(private val fragment: MainFireTvFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.checkCurrentDeviceNull(MainFireTvListener2(fragment))

            }

            1 -> {
                fragment.checkCurrentDeviceNull(MainFireTvListener5(fragment))
            }

            2 -> {
                fragment.checkCurrentDeviceNull(MainFireTvListener6(fragment))
            }

            3 -> {

                // The app is chosen only by this name string.
                fragment.checkCurrentDeviceNull(MainFireTvOpenApp(fragment, "YouTube"))

            }
            4 -> {

                fragment.checkCurrentDeviceNull(MainFireTvOpenApp(fragment, "Netflix"))

            }

            else -> {

                fragment.checkCurrentDeviceNull(MainFireTvOpenApp(fragment, "Disney+"))
            }

        }
    }

}

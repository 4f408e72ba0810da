package com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv

import android.view.View

/**
 * Maps action codes to actions on MainFireTvFragment: 0 keyboard, 1 spot voice, 2 voice search, 3
 * YouTube, 4 Netflix. A new action object is built on each click and handed to
 * checkCurrentDeviceNull.
 */
class MainFireTvClickListener(private val fragment: MainFireTvFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.checkCurrentDeviceNull(KeyboardAction(fragment))

            }

            1 -> {
                fragment.checkCurrentDeviceNull(SpotVoiceAction(fragment))
            }

            2 -> {
                fragment.checkCurrentDeviceNull(VoiceSearchAction(fragment))
            }

            3 -> {

                fragment.checkCurrentDeviceNull(OpenAppAction(fragment, "YouTube"))

            }
            4 -> {

                fragment.checkCurrentDeviceNull(OpenAppAction(fragment, "Netflix"))

            }

            else -> {

                fragment.checkCurrentDeviceNull(OpenAppAction(fragment, "Disney+"))
            }

        }
    }

}

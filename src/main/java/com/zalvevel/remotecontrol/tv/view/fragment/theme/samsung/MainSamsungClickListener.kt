package com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung

import android.view.View

/**
 * Index 0 to 4 runs the home, mute, channel-list, keyboard and power actions on the current device;
 * any other value, negative or above 4, runs the voice (spotlight) action.
 */
class MainSamsungClickListener(
    val fragment: MainSamsungFragment,
    val index : Int
) : View.OnClickListener{
    override fun onClick(view: View) {
        when(index) {
            0 -> fragment.checkCurrentDeviceAndRun(HomeAction(fragment))

            1 -> fragment.checkCurrentDeviceAndRun(MuteAction(fragment))

            2 -> fragment.checkCurrentDeviceAndRun(ChannelListAction(fragment))

            3 -> fragment.checkCurrentDeviceAndRun(KeyboardAction(fragment))

            4 -> fragment.checkCurrentDeviceAndRun(PowerAction(fragment))

            else -> fragment.checkCurrentDeviceAndRun(SpotlightAction(fragment))
        }
    }

}

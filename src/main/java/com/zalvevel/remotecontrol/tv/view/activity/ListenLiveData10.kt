/*
 * Applies a new TV connection state to the activity and refreshes the device icon in the bottom
 * navigation.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV

class ListenLiveData10(
    private val activity: MainActivity,
) : (StateConnectTV) -> Unit {
    override fun invoke(state: StateConnectTV) {
        with(activity) {
            setStateConnect(state)
            // Passes index 0 along with the pager's current page.
            binding.bottomNavigation.changeDeviceIcon(0, binding.viewPagerMain.currentItem)
        }
    }
}

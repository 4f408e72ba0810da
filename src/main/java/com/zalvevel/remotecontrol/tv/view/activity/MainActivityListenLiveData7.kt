/*
 * Observer that stores an incoming connection state on the activity, then refreshes the bottom
 * navigation's device icon using the pager's current page.
 */
package com.zalvevel.remotecontrol.tv.view.activity

import app.databinding.MainActivityBinding
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import kotlin.jvm.internal.Lambda

internal class MainActivityListenLiveData7(private val activity: MainActivity) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * The steps run in order, so if the cast or setStateConnect throws, the icon is not refreshed.
     */
    public override operator fun invoke(it: Any?) {
        // A value that is not a StateConnectTV throws here; afterwards bottomNavigation.changeDeviceIcon gets 5.
        activity.setStateConnect(it as StateConnectTV)
        (activity.binding as MainActivityBinding).bottomNavigation.changeDeviceIcon(5, (activity.binding as MainActivityBinding).viewPagerMain.currentItem)
    }
}

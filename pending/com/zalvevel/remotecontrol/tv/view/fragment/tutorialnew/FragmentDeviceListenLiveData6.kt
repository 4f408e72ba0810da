/*
 * One-argument callback for connection states: each StateConnectTV it receives goes to
 * FragmentDevice.handleState with the fixed device type ROKU, ignoring the fragment's own device
 * type.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import kotlin.jvm.internal.Lambda

internal class FragmentDeviceListenLiveData6(
    val fragment: FragmentDevice
) : Lambda<Unit>(1), (StateConnectTV) -> Unit {

    override fun invoke(tv: StateConnectTV) {
        FragmentDevice.handleState(fragment, tv, TypeDevices.ROKU)
    }
}

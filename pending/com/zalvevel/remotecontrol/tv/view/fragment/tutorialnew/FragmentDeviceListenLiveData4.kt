/*
 * Forwards each connection state to the fragment's shared handler, always tagged as LG whatever
 * type the fragment's own device has.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV

internal class FragmentDeviceListenLiveData4(private val fragment: FragmentDevice): (StateConnectTV) -> Unit {
    override fun invoke(state: StateConnectTV) {
        FragmentDevice.handleConnectState(fragment, state, TypeDevices.LG)
    }
}

/*
 * Forwards each connection state to the fragment's shared handler, tagged with the type of the
 * device the fragment currently holds.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV

internal class FragmentDeviceListenLiveData10(private val fragment: FragmentDevice): (StateConnectTV) -> Unit {
    override fun invoke(state: StateConnectTV) {
        FragmentDevice.handleConnectState(fragment, state, fragment.device.typeDevices)
    }
}

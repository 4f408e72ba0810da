/*
 * Passes connection-state updates to the fragment's shared handler, tagged as TypeDevices.FIRE.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV

class FireStateListener(
    private val fragment: ListDeviceFragment
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        // A null or non-StateConnectTV value throws.
        ListDeviceFragment.setStateConnect(fragment, state as StateConnectTV, TypeDevices.FIRE)
    }
}

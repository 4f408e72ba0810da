/*
 * Connection-state callback that passes each state to FragmentDevice.handleState using the type of
 * the fragment's device, read again on every call.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.tutorialnew

import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV
import kotlin.jvm.internal.Lambda

internal class FragmentDeviceListenLiveData8(
    val fragment: FragmentDevice
) : Lambda<Unit>(1), (StateConnectTV) -> Unit {

    override fun invoke(tv: StateConnectTV) {
        FragmentDevice.handleState(fragment, tv, fragment.device.typeDevices)
    }
}

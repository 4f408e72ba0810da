package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV

/**
 * Passes a connection state to the fragment together with the type of the fragment's device.
 */
internal class DeviceStateLambda(private val fragment: DeviceTutorialFragment) : (StateConnectTV?) -> Unit {
    override fun invoke(it: StateConnectTV?) {
        // The type is read from fragment.device on every call, not captured at construction.
        fragment.setStateConnect(it, fragment.device.typeDevices)
    }
}

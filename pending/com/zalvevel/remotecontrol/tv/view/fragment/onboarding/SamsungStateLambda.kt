package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV

/**
 * Handles state changes of Samsung devices.
 * Updates the UI based on the StateConnectTV value and device type Samsung.
 *
 * @param fragment DeviceTutorialFragment in which this callback is used.
 */
internal class SamsungStateLambda(private val fragment: DeviceTutorialFragment) : (StateConnectTV?) -> Unit {
    override fun invoke(it: StateConnectTV?) {
        // The type is always SAMSUNG, whatever fragment.device holds; a null state is passed
        // through unchanged.
        fragment.setStateConnect(it, TypeDevices.SAMSUNG)
    }
}

/*
 * Passes each connection-state update to setStateConnect, reading the device type from the
 * fragment's device when invoked, not when constructed.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV

class DeviceTutorialFragmentListenLiveData8(val fragment: DeviceTutorialFragment):Function1<StateConnectTV?,Unit> {
    override fun invoke(tv: StateConnectTV?) {
        fragment.setStateConnect(tv, fragment.device.typeDevices)
    }

}

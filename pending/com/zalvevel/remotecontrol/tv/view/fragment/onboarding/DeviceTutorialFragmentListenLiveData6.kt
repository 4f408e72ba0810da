/*
 * Forwards each connection-state update, which may be null, to the fragment's setStateConnect,
 * always tagged with the ROKU device type.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.viewmodel.base.StateConnectTV

class DeviceTutorialFragmentListenLiveData6(val fragment: DeviceTutorialFragment):Function1<StateConnectTV?,Unit> {
     override fun invoke(tv:StateConnectTV?) {
         fragment.setStateConnect(tv, TypeDevices.ROKU)
     }

}

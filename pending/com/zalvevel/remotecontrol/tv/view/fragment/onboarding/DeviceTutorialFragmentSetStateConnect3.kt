/*
 * Suspend callback that switches the fragment's connection dialog to the SUCCESS state through
 * setConnectState.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import com.zalvevel.remotecontrol.tv.view.dialog.StateConnect

class DeviceTutorialFragmentSetStateConnect3(val fragment: DeviceTutorialFragment): suspend () -> Unit {
    override suspend fun invoke() {
        fragment.dialogConnect.setConnectState(StateConnect.SUCCESS)
    }

}

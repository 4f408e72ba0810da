/*
 * Suspend callback that waits one second, navigates back, waits 200 ms more, then navigates
 * forward.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import kotlinx.coroutines.delay

class DeviceTutorialFragmentSetStateConnect1(val fragment: DeviceTutorialFragment): suspend () -> Unit {
    override suspend fun invoke() {
        delay(1000L)
        fragment.navigateBack()
        delay(200)
        fragment.navigateForward()
    }

}

/*
 * Suspend callback that calls closeSocket on the server of the fragment's androidViewModel.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

class DeviceTutorialFragmentSetStateConnect2(val fragment: DeviceTutorialFragment): suspend () -> Unit {
    override suspend fun invoke() {
        fragment.androidViewModel.value.server.closeSocket()
    }

}

/*
 * Navigates back, suspends for 200 ms, then navigates forward.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import kotlinx.coroutines.delay

internal suspend fun DeviceTutorialFragment.dialogConnectDelay() {
    navigateBack()
    delay(200)
    navigateForward()
}

package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import kotlinx.coroutines.delay

/**
 * Waits one second, calls navigateBack, waits another 200 ms and then calls navigateForward.
 */
internal suspend fun DeviceTutorialFragment.connectDelayCoroutine() {
    with(this) {
        // Cancelling the scope during either delay skips the remaining navigation.
        delay(1000)
        navigateBack()
        delay(200)
        navigateForward()
    }
}

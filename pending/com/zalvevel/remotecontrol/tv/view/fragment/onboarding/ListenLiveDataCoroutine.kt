package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Waits for the fragment's lifecycle to reach the RESUMED state and then launches,
 * in the given scope on the IO dispatcher, the collection of paging data from the ViewModel.
 */
internal suspend fun DeviceTutorialFragment.listenLiveDataCoroutine(scope: CoroutineScope) {
    val fragment = this@listenLiveDataCoroutine

    // The block runs once the lifecycle is resumed. It is not a suspend block, so collection is
    // launched rather than awaited.
    fragment.lifecycle.withResumed {
        // Collection lives in the caller's scope on IO, not in this function.
        scope.launch(Dispatchers.IO) {
            fragment.listenLiveDataNested()
        }
    }
}

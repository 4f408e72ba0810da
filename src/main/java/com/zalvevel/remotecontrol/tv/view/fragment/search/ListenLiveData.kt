/*
 * Starts collecting the device list once the fragment is resumed.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope

suspend fun ListDeviceFragment.listenLiveData(coroutineScope: CoroutineScope) {
    return lifecycle.withResumed {
        // The block only launches a coroutine.
        ResumedBlock(coroutineScope, this@listenLiveData).invoke()
    }
}

package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest paging data from the ViewModel and applies it to the device adapter.
 */
internal suspend fun DeviceTutorialFragment.listenLiveDataNested() {
    val fragment = this@listenLiveDataNested
    // collectLatest cancels the previous handler when newer paging data arrives.
    fragment.deviceViewModel.listDeviceTutorialPaging().collectLatest { devices ->
        listenLiveDataCollector(devices)
    }
}

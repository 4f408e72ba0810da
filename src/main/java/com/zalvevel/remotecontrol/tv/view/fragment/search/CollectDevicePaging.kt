/*
 * Feeds each paged device list from the view model into the fragment's adapter.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import kotlinx.coroutines.flow.collectLatest

suspend fun ListDeviceFragment.collectDevicePaging() {
    // collectLatest cancels the previous submitPagingData when a newer list arrives.
    return deviceViewModel.listDevice().collectLatest {
        submitPagingData(it)
    }
}

package com.zalvevel.remotecontrol.tv.view.fragment.onboarding

import androidx.paging.PagingData
import com.zalvevel.remotecontrol.tv.model.device.Device

/**
 * Submits the collected paging data to the device adapter.
 */
internal suspend fun DeviceTutorialFragment.listenLiveDataCollector(devices: PagingData<Device>) {
    // submitData suspends while this paging data is current.
    deviceAdapter.submitData(devices)
}

/*
 * Hands one PagingData generation to the fragment's device adapter.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.search

import androidx.paging.PagingData
import com.zalvevel.remotecontrol.tv.model.device.ItemDevice

suspend fun ListDeviceFragment.submitPagingData(it: PagingData<ItemDevice>) {
    val adapter = deviceAdapter
    // submitData suspends while this generation is in use.
    adapter.submitData(it)
}

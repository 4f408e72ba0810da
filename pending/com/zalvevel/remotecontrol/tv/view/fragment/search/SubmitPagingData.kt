package com.zalvevel.remotecontrol.tv.view.fragment.search

import androidx.paging.PagingData

suspend fun ListDeviceFragment.submitPagingData(it: PagingData<Any>) {
    val adapter = deviceAdapter
    adapter.submitData(it)
}

package com.zalvevel.remotecontrol.tv.utils

import androidx.paging.PagingConfig

object Constant {
    // Paging of the device and app lists
    val PAGE_CONFIG = PagingConfig(pageSize = 12)
}

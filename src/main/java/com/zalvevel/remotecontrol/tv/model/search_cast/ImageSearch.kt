package com.zalvevel.remotecontrol.tv.model.search_cast

import androidx.annotation.Keep

// One page of image search results
@Keep
data class ImageSearch(
    val hits: List<Hit> = emptyList()
)

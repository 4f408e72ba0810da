package com.zalvevel.remotecontrol.tv.model.search_cast

import androidx.annotation.Keep

// One image search the user made (table History); date is when it was made, in milliseconds
@Keep
data class History(
    val date: Long = System.currentTimeMillis(),
    val text: String? = null
)

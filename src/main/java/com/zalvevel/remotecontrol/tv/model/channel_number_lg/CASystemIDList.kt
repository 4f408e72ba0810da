/*
 * Wraps a single untyped, nullable value that defaults to null.
 */
package com.zalvevel.remotecontrol.tv.model.channel_number_lg

import androidx.annotation.Keep

@Keep
data class CASystemIDList(
    val any: Any? = null
)

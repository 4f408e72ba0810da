/*
 * Carries result and info strings; the defaults give Gson a no-argument constructor.
 */
package com.zalvevel.remotecontrol.tv.network.model.vidaa

import androidx.annotation.Keep

@Keep
data class ResponsePin(
    val result: String = "",
    val info: String = ""
)

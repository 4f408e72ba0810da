/*
 * One key event for RemoteVizio: action text plus code and codeset integers, defaulting to empty
 * and zero.
 */
package com.zalvevel.remotecontrol.tv.network.model.vizio

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KEYLIST(
    @SerializedName("ACTION")
    val action: String = "",
    @SerializedName("CODE")
    val code: Int = 0,
    @SerializedName("CODESET")
    val codeSet: Int = 0
)

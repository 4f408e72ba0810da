/*
 * Body of ResponseListAppLG, holding two Boolean flags, a CaseDetail and the launchPoints list.
 */
package com.zalvevel.remotecontrol.tv.model.list_app.lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both the launchPoints list and each of its items may be null, so callers must check both.
 */
@Keep
data class Payload(

    @field:SerializedName("subscribed")
    val subscribed: Boolean? = null,

    @field:SerializedName("caseDetail")
    val caseDetail: CaseDetail? = null,

    @field:SerializedName("returnValue")
    val returnValue: Boolean? = null,

    @field:SerializedName("launchPoints")
    val launchPoints: List<LaunchPointsItem?>? = null
)

/*
 * Holds the caseDetail object inside a Payload, with Gson mapping each JSON key to a nullable
 * field.
 */
package com.zalvevel.remotecontrol.tv.model.list_app.lg

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A missing key stays null; change has no element type, so Gson fills it with maps, lists, strings
 * or doubles.
 */
@Keep
data class CaseDetail(

    @field:SerializedName("serviceCountryCode")
    val serviceCountryCode: String? = null,

    @field:SerializedName("localeCode")
    val localeCode: String? = null,

    @field:SerializedName("change")
    val change: List<Any?>? = null,

    @field:SerializedName("broadcastCountryCode")
    val broadcastCountryCode: String? = null
)

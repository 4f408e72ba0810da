/*
 * Gson model with one optional description string; a missing key leaves it null.
 */
package com.dordelix.remoterokutv.network.model.fire

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DescriptionResponse(
    @field:SerializedName("description") var description: String? = null,
)

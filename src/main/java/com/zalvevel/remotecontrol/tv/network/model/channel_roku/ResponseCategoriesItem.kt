/*
 * Describes a category parsed from JSON; being Serializable, it can pass through Java
 * serialization whole.
 */
package com.zalvevel.remotecontrol.tv.network.model.channel_roku

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Keys absent from the JSON keep the empty-string defaults, not null.
 */
data class ResponseCategoriesItem(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("categoryType")
    val categoryType: String = ""
) : Serializable

/*
 * Holds one channel's store listing as Gson parses it from JSON; each property reads the key named
 * in its SerializedName annotation.
 */
package com.zalvevel.remotecontrol.tv.network.model.channel_roku

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin emits a no-argument constructor and a
 * key missing from the JSON leaves its property null. Callers must check each field before use,
 * and price is kept as a String rather than a number.
 */
data class FeedChannel(
    @SerializedName("screenshotUrls")
    val screenshotUrls: List<String>? = null,

    @SerializedName("webDescription")
    val webDescription: String? = null,

    @SerializedName("keywords")
    val keywords: List<String>? = null,

    @SerializedName("hdPosterUrl")
    val hdPosterUrl: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("isDirectPublish")
    val isDirectPublish: Boolean? = null,

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("paymentSchedule")
    val paymentSchedule: String? = null,

    @SerializedName("starRatingCount")
    val starRatingCount: Int? = null,

    @SerializedName("developer")
    val developer: String? = null,

    @SerializedName("categories")
    val categories: List<CategoriesItem>? = null,

    @SerializedName("starRating")
    val starRating: Float? = null,

    @SerializedName("channelId")
    val channelId: String? = null,

    @SerializedName("additionalFees")
    val additionalFees: String? = null
)

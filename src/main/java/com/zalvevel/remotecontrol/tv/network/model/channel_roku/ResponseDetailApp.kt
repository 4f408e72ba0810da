/*
 * Wraps a detail response: the channel's feed listing and its details, either possibly null.
 */
package com.zalvevel.remotecontrol.tv.network.model.channel_roku

import com.google.gson.annotations.SerializedName

data class ResponseDetailApp(

    @SerializedName("feedChannel")
    val feedChannel: FeedChannel? = null,

    @SerializedName("details")
    val details: Details? = null
)

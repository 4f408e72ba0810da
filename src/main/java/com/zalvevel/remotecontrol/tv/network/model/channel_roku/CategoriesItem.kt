package com.zalvevel.remotecontrol.tv.network.model.channel_roku

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

// A category entry of a channel-store reply; the detail screen shows its name
@Keep
class CategoriesItem(
    @SerializedName("name")
    val name: String? = null
) : Serializable

package com.zalvevel.remotecontrol.tv.network.model.channel_roku

import androidx.annotation.Keep
import java.io.Serializable

// A category entry of a channel-store reply; the app reads none of its fields
@Keep
class CategoryListItem : Serializable

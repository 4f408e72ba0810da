package com.zalvevel.remotecontrol.tv.utils

/** Channel events; the lowercased name is the analytics event name. */
enum class ChannelEvent {
    OPEN_CHANNELS, CLICK_CHANNELS, ADD_FAVORITE_CHANNELS
}

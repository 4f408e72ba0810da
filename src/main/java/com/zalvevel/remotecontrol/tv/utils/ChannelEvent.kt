package com.zalvevel.remotecontrol.tv.utils

/** Channel actions logged as analytics events (lower-case name). */
enum class ChannelEvent {
    OPEN_CHANNELS, CLICK_CHANNELS, ADD_FAVORITE_CHANNELS
}

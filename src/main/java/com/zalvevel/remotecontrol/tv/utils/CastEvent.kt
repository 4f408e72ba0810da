package com.zalvevel.remotecontrol.tv.utils

/** Cast kinds logged as analytics events (lower-case name). */
enum class CastEvent {
    CAST_PHOTO, CAST_VIDEO, CAST_AUDIO, CAST_YOUTUBE, CAST_IPTV, CAST_IMAGE_SEARCH, SCREEN_MIRROR
}

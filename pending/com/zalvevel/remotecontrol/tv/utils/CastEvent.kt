package com.zalvevel.remotecontrol.tv.utils

/** Cast events; the lowercased name is the analytics event name (click_cast sends the name). */
enum class CastEvent {
    CAST_PHOTO, CAST_VIDEO, CAST_AUDIO, CAST_YOUTUBE, CAST_IMAGE_SEARCH, CAST_IPTV, SCREEN_MIRROR
}

package com.zalvevel.remotecontrol.tv.bus

/** Feature a purchase or rating prompt is shown for. */
enum class TypeShowIAP {
    CONTROL, VOICE, VIDEO, AUDIO, IMAGE, YOUTUBE, IPTV, SETTINGS
}

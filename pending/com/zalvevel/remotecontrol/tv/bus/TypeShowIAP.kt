package com.zalvevel.remotecontrol.tv.bus

/** The feature that asks for a purchase or a rating (carried by IAP and Rating events). */
enum class TypeShowIAP {
    CONTROL, VOICE, SETTINGS, IMAGE, VIDEO, AUDIO, YOUTUBE, IPTV
}

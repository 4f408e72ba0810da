package com.zalvevel.remotecontrol.tv.utils

/** Device search events; the lowercased name is the analytics event name. */
enum class DeviceEvent {
    DEVICE_SEARCH, DEVICE_DETECTED, RELOAD_DEVICE, TAP_YOU_CANNOT_FIND_TV
}

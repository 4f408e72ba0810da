package com.zalvevel.remotecontrol.tv.utils

/** Device-list events logged as analytics events (lower-case name). */
enum class DeviceEvent {
    DEVICE_SEARCH, DEVICE_DETECTED, RELOAD_DEVICE, TAP_YOU_CANNOT_FIND_TV
}

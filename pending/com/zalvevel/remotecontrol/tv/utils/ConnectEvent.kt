package com.zalvevel.remotecontrol.tv.utils

/** Connection events; the lowercased name is the analytics event name. */
enum class ConnectEvent {
    TAP_DEVICE, TAP_DEVICE_SAVE, CONNECT_SUCCESS, CONNECT_FAIL, CODE_ERROR, LOST_CONNECT, CLICK_DISCONNECT
}

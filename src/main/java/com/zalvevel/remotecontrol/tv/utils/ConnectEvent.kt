package com.zalvevel.remotecontrol.tv.utils

/** Connection steps logged as analytics events (lower-case name). */
enum class ConnectEvent {
    TAP_DEVICE, TAP_DEVICE_SAVE, CONNECT_SUCCESS, CONNECT_FAIL, CODE_ERROR, LOST_CONNECT, CLICK_DISCONNECT
}

package com.zalvevel.remotecontrol.tv.utils

/** Steps of the IR remote set-up, logged by lower-case name under STATE_IR. */
enum class StatusIR {
    CONNECT
}

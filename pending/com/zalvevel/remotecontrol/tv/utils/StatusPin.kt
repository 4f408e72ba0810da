package com.zalvevel.remotecontrol.tv.utils

/** Steps of entering a pairing code, sent lowercased as STATUS_PIN of "enter_code". */
enum class StatusPin {
    SHOW, ENTER, SUBMIT, CONNECT, CANCEL
}

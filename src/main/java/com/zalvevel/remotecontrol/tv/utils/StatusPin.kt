package com.zalvevel.remotecontrol.tv.utils

/** Steps of the PIN entry, logged by lower-case name under STATUS_PIN. */
enum class StatusPin {
    SHOW, ENTER, SUBMIT, CONNECT, CANCEL
}

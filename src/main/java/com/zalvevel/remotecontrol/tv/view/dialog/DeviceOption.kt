package com.zalvevel.remotecontrol.tv.view.dialog

/** Choice that ConnectDialog's device options report to its listener. */
enum class DeviceOption {
    DETAIL,
    RENAME,
    REMOVE
}

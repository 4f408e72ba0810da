package com.zalvevel.remotecontrol.tv.utils

/** State of a TV scan, logged by name under STATE_RESULT_LIST_DEVICES. */
enum class StateScanDevices {
    BEGIN, SCANNED, NO_RESULT, RELOAD, CANCEL, SCAN_FAIL
}

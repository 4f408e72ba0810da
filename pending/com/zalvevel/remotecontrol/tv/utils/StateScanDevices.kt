package com.zalvevel.remotecontrol.tv.utils

/** Result of a device scan, sent as STATE_RESULT_LIST_DEVICES of "scan_devices". */
enum class StateScanDevices {
    BEGIN, SCANNED, NO_RESULT, SCAN_FAIL, RELOAD, CANCEL
}

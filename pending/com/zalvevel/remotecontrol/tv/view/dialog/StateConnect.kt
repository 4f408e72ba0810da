package com.zalvevel.remotecontrol.tv.view.dialog

/**
 * Connection state shown by ConnectDialog.setConnectState: SUCCESS and FAILED show the result and
 * close the dialog; the others show the connecting animation.
 */
enum class StateConnect {
    CONNECTING,
    SUCCESS,
    FAILED,
    ERROR
}

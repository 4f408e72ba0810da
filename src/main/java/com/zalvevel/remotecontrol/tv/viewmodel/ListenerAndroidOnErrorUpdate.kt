package com.zalvevel.remotecontrol.tv.viewmodel

// Uses the default values of all parameters.
fun OtherConnectViewModel.updateStateOnError() =
    updateStateAndConnect()

package com.zalvevel.remotecontrol.tv.viewmodel.cast

import com.connectsdk.discovery.DiscoveryManager

// Supplies the DiscoveryManager singleton instance.
val discoveryManagerProvider: () -> DiscoveryManager = {
    com.connectsdk.discovery.DiscoveryManager.getInstance()
}

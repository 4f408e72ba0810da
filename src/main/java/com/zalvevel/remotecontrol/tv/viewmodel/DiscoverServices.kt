/*
 * Starts network service discovery for each configured service type not yet being discovered, one
 * at a time.
 */
package com.zalvevel.remotecontrol.tv.viewmodel

import android.net.nsd.NsdManager
import com.zalvevel.remotecontrol.tv.viewmodel.AndroidListener
import kotlinx.coroutines.delay

suspend fun DeviceViewModel.discoverAndroidTVRemote() {
    serviceTypes.forEachIndexed { index, serviceType ->
        // Only start discovery for service types that are not being discovered yet
        if (serviceDiscoveryStates[serviceType] == false) {
            val discoveryListener = AndroidListener(this, serviceType)
            discoveryListeners.add(discoveryListener)
            nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
            serviceDiscoveryStates[serviceType] = true
            // Waits 1.5 seconds after each started discovery before the next; a type whose state
            // is missing rather than false is skipped.
            delay(1500L)
        }
    }
}

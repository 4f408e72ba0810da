/*
 * Names the network states a connectivity observer can report, with the enum kept through code
 * shrinking.
 */
package com.zalvevel.remotecontrol.tv.utils.checknetwork

import androidx.annotation.Keep

interface ConnectivityObserver {
    @Keep
    enum class StatusNetwork {
        Available,
        Unavailable,
        Losing,
        Lost,
        SlowWifi,
        IDLE
    }
}

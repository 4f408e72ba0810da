package com.zalvevel.remotecontrol.tv.utils.checknetwork

interface ConnectivityObserver {
    // State of the phone's network as NetworkConnectivityObserver reports it
    enum class StatusNetwork {
        IDLE, Available, Unavailable, Losing, Lost, SlowWifi
    }
}

package com.zalvevel.remotecontrol.tv.utils

/** The phone's connection as NetworkChangeReceiver reports it. */
enum class TypeInternet {
    WIFI, MOBILE, NO_INTERNET
}

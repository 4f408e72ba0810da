package com.zalvevel.remotecontrol.tv.utils

/** Purchase-screen events; the lowercased name is the analytics event name. */
enum class IAPEvent {
    SHOW_IAP, SHOW_IAP_FIRST, CLICK_IAP, CLOSE_IAP, CLOSE_IAP_FIRST, SKIP
}

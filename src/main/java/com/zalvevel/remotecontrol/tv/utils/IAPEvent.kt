package com.zalvevel.remotecontrol.tv.utils

/** Purchase-screen events logged as analytics events (lower-case name). */
enum class IAPEvent {
    SHOW_IAP, SHOW_IAP_FIRST, CLICK_IAP, CLOSE_IAP, CLOSE_IAP_FIRST, SKIP
}

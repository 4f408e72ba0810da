package com.zalvevel.remotecontrol.tv.utils

/** Settings actions logged as analytics events (lower-case name). */
enum class SettingsEvent {
    CLICK_FAQS, SHOW_QUICK_REMOTE
}

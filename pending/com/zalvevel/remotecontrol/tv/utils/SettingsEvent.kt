package com.zalvevel.remotecontrol.tv.utils

/** Settings events; the lowercased name is the analytics event name. */
enum class SettingsEvent {
    CLICK_FAQS, SHOW_QUICK_REMOTE
}

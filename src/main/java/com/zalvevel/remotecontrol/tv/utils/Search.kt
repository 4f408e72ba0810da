package com.zalvevel.remotecontrol.tv.utils

/** Analytics events of the search and toolbar buttons; value is the event name. */
enum class Search(val value: String) {
    CLICK("click")
}

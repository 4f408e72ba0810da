package com.zalvevel.remotecontrol.tv.utils

/** Steps of voice control, logged by name under STATUS. */
enum class StatusVoice {
    OPEN_VOICE, SHOW_SUGGEST, SUCCESS_VOICE, FAIL_VOICE, END_VOICE
}

package com.zalvevel.remotecontrol.tv.utils

/** Steps of voice control, sent as STATUS of "voice_control". */
enum class StatusVoice {
    OPEN_VOICE, SHOW_SUGGEST, SUCCESS_VOICE, FAIL_VOICE, END_VOICE
}

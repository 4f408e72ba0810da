package com.zalvevel.remotecontrol.tv.utils.keycode;

import androidx.annotation.Keep;

/**
 * Samsung remote keys. The constant's name is sent to the TV as the key code.
 */
@Keep
public enum KeyCodeSS {
    KEY_0, KEY_1, KEY_2, KEY_3, KEY_4, KEY_5, KEY_6, KEY_7, KEY_8, KEY_9,
    KEY_POWER, KEY_HOME, KEY_MENU, KEY_SOURCE, KEY_GUIDE, KEY_INFO, KEY_CH_LIST, KEY_PRECH,
    KEY_UP, KEY_DOWN, KEY_LEFT, KEY_RIGHT, KEY_ENTER, KEY_RETURN, KEY_EXIT,
    KEY_VOLUP, KEY_VOLDOWN, KEY_MUTE, KEY_CHUP, KEY_CHDOWN,
    KEY_PLAY, KEY_PAUSE, KEY_FF, KEY_RED, KEY_GREEN, KEY_YELLOW, KEY_CYAN
}

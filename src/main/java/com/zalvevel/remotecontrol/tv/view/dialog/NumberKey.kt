package com.zalvevel.remotecontrol.tv.view.dialog

/** A digit key of the number pads, 0 to 9. */
enum class NumberKey {
    KEY_0,
    KEY_1,
    KEY_2,
    KEY_3,
    KEY_4,
    KEY_5,
    KEY_6,
    KEY_7,
    KEY_8,
    KEY_9
}

package com.zalvevel.remotecontrol.tv.utils.keycode

/**
 * A Sony TV remote key: keyCode is the IRCC code that the control request carries.
 */
class KeyCodeSony(val keyCode: String?)

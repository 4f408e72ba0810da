package com.zalvevel.remotecontrol.tv.utils.keycode;

import androidx.annotation.Keep;

/**
 * Roku remote keys. The constant's name is the key name sent to the TV over HTTP.
 */
@Keep
public enum KeyCodeRoku {
    Home, Back, Up, Down, Left, Right, Select, Play, Rev, Fwd, InstantReplay, Info, Search,
    VolumeUp, VolumeDown, VolumeMute, PowerOn, PowerOff
}
